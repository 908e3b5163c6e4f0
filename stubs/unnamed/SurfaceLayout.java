package unnamed;

/** Adapter: Material 3's Surface under the code's name (shape, colours, elevations, border at their defaults). */
public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void render(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object border, ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposeCalls.surface(modifier, content, composer.real, 0);
    }
}
