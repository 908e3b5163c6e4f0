package unnamed;

/** Process-wide switches, cleared at every start. */
public final class AppFlags {
    /**
     * Static, so it lasts only as long as the process and is never saved.
     */
    public static boolean enabled;

    private AppFlags() {
    }
}
