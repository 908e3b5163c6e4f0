package unnamed;

import androidx.compose.ui.Alignment;

/** Adapter: the code's name for Compose's Alignment.Vertical. */
public interface VerticalAlignment extends Alignment.Vertical {
}
