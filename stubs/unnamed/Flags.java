package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.ui.Alignment;

/** Adapter: the code's Image, theme typography and colours, and person icon, the real ones; and the runtime's
 * updateChangedFlags. */
public final class Flags {
    private Flags() {
    }

    /** foundation's Image with the content scale and colour filter left at their defaults. */
    public static void image(PainterHandle painter, androidx.compose.ui.Modifier modifier, String contentDescription,
            Alignment alignment, float alpha, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter.real, contentDescription, UiModifier.of(modifier), alignment, null, alpha, null, composer.real, 0,
                defaults | 80);
    }

    public static TypeScale typography(Composer composer) {
        return ThemeLocal.typography(composer);
    }

    public static Palette colors(Composer composer) {
        return ThemeLocal.colors(composer);
    }

    public static VectorIcon userIcon() {
        return new VectorIcon(PersonKt.getPerson(Icons.Filled.INSTANCE));
    }

    /** The Compose runtime's updateChangedFlags, under four names. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int of(int flags) {
        return updateChangedFlags(flags);
    }

    public static int update(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return updateChangedFlags(flags);
    }
}
