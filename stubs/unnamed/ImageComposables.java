package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Adapter: the code's Image without a content description, the real foundation one. */
public final class ImageComposables {
    private ImageComposables() {
    }

    public static void image(Painter painter, androidx.compose.ui.Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, Composer composer, int changed, int defaults) {
        // The stub drops changed for 0; defaults bit 64 keeps Image's default colour filter,
        // whatever mask the caller gave.
        ImageKt.Image(painter, null, UiModifier.of(modifier), alignment, contentScale, alpha, null, composer.real, 0, defaults | 64);
    }
    /** The same with the code's BitmapPainter. */
    public static void image(BitmapPainter painter, androidx.compose.ui.Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, Composer composer, int changed, int defaults) {
        image(painter.getReal(), modifier, alignment, contentScale, alpha, composer, changed, defaults);
    }
}
