package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/** Adapter: the code's name for a real Compose Painter. */
public final class PainterHandle {
    public final Painter real;

    PainterHandle(Painter real) {
        this.real = real;
    }
}
