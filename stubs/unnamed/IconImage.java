package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Adapter: the code's Icon for a vector icon, the real material3 one. */
public final class IconImage {
    private static final Method ICON = Ui.fn(IconKt.class, "Icon-ww6aTOc", ImageVector.class);

    private IconImage() {
    }

    public static void render(VectorIcon icon, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        // The stub drops changed and passes 0, so material3's Icon checks each argument for change
        // itself.
        Ui.call(ICON, icon.real, contentDescription, UiModifier.of(modifier), tint, composer.real, 0, defaults);
    }
}
