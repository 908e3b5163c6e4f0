package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: updateChangedFlags, Image, the theme's typography and colours and the Person icon, under the code's names. */
public final class Flags {
    private Flags() {
    }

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

    public static void image(PainterHandle painter, Modifier modifier, String description, Object alignment, float alpha, Composer composer, int changed, int defaults) {
        ComposeCalls.image(painter.real, description, modifier, composer.real, 0);
    }

    public static TypeScale typography(Composer composer) {
        return ComposeCalls.typography(composer.real, 0);
    }

    public static AppColors colors(Composer composer) {
        return ComposeCalls.colors(composer.real, 0);
    }

    public static VectorIcon userIcon() {
        return new VectorIcon(PersonKt.getPerson(Icons.Filled.INSTANCE));
    }
}
