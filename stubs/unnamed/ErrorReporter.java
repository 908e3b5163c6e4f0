package unnamed;

/** Adapter: Kotlin's error(message), as the code throws it. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
