package unnamed;

/** Adapter: Compose's Modifier.toggleable under the code's name (a modifier from scratch). */
public final class Checks {
    private Checks() {
    }

    public static SizeModifier toggleable(boolean value, boolean enabled, int role, Transform onValueChange, int defaults) {
        return ComposeCalls.toggleable(value, enabled, role, onValueChange);
    }
}
