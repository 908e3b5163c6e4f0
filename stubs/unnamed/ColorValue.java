package unnamed;

/** Adapter: Compose's Color.Black as the code's packed colour value. */
public final class ColorValue {
    public static final long black = 0xFF000000_00000000L;

    private ColorValue() {
    }
}
