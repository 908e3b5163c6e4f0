package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/** Adapter: the code's painter value, holding the real Painter. */
public final class PainterHandle {
    public final Painter real;

    public PainterHandle(Painter real) {
        this.real = real;
    }
}
