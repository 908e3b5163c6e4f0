package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Adapter: the code's name for a real Compose ImageVector. */
public final class VectorIcon {
    public final ImageVector real;

    public VectorIcon(ImageVector real) {
        this.real = real;
    }
}
