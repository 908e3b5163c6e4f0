package unnamed;

import androidx.compose.ui.Alignment;

/** Adapter: the code's name for Compose's Alignment.Horizontal. */
public interface HorizontalAlignment extends Alignment.Horizontal {
}
