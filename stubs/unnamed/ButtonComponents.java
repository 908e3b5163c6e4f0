package unnamed;

/** Adapter: Material 3's filled Button under the code's name (shape, colours, elevation, border, padding at their defaults). */
public final class ButtonComponents {
    private ButtonComponents() {
    }

    public static void button(Producer onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
        ComposeCalls.button(onClick, modifier, enabled, content, composer.real, 0);
    }
}
