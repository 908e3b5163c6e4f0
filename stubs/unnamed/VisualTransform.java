package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;

/** Adapter: the code's name for Compose's VisualTransformation. */
public interface VisualTransform extends VisualTransformation {
}
