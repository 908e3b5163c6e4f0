package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.painter.Painter;

/** Adapter: the code's Icon for a painter, the real material3 one. */
public final class IconComposables {
    private static final Method ICON = Ui.fn(IconKt.class, "Icon-ww6aTOc", Painter.class);

    private IconComposables() {
    }

    public static void icon(Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Ui.call(ICON, painter, contentDescription, UiModifier.of(modifier), tint, composer.real, 0, defaults);
    }
    /** The same with a vector icon (see IconImage). */
    public static void icon(VectorIcon icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        IconImage.render(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
