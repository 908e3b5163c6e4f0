package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

/** Adapter: the code's painter value, holding the real Painter. */
public final class PainterHandle {
    public final Painter real;

    public PainterHandle(Painter real) {
        this.real = real;
    }

    /** painterResource, called from ComposeSupport.loadPainter (Kotlin calls no composable from a plain function). */
    public static PainterHandle load(int id, Composer composer) {
        return new PainterHandle(androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer.real, 0));
    }
}
