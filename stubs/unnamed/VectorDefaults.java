package unnamed;

/** Adapter: Compose's vector defaults (the fill type NonZero) under the code's names. */
public final class VectorDefaults {
    public static final int defaultFill = 0;

    private VectorDefaults() {
    }
}
