package unnamed;

/** Adapter: Compose's semantics Role for its int value (1 is Checkbox). */
public final class RoleValue {
    private RoleValue() {
    }

    public static int from(int value) {
        return value;
    }
}
