package unnamed;

/** Adapter: one of the code's names for Surface (see Surfaces). */
public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void render(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, Object content, Composer composer,
            int changed, int defaults) {
        // Surfaces hands material3 changed as 0, ignoring the value given here.
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed,
                defaults);
    }
}
