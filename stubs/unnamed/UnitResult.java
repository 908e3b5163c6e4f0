package unnamed;

/** Adapter: another name the code gives Kotlin's Unit. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
