package unnamed;

/** Adapter: the window insets a layout keeps clear of (the code's default is the safe drawing area). */
public final class InsetsSpec {
    static final InsetsSpec SAFE_DRAWING = new InsetsSpec();

    private InsetsSpec() {
    }
}
