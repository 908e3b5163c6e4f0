package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.SurfaceKt;

/** Adapter: the code's Surface (one of its names for it), the real material3 one. */
public final class Surfaces {
    private static final Method SURFACE = Ui.fn(SurfaceKt.class, "Surface-T9BRK9s", androidx.compose.ui.Modifier.class);

    private Surfaces() {
    }

    /** Same parameters as material3's; the border is the code's BorderStroke. */
    public static void surface(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, Object content, Composer composer,
            int changed, int defaults) {
        Ui.call(SURFACE, UiModifier.of(modifier), shape, color, contentColor, tonalElevation, shadowElevation,
                border == null ? null : border.real, Ui.content(content), composer.real, 0, defaults);
    }
}
