package unnamed;

/** The app's byte sizes (the formatters' and the pool card's name for ComponentBase.formatBytes). */
public final class LongFormatter {
    /**
     * Static only, with no instances.
     */
    private LongFormatter() {
    }

    /**
     * Gives the same result as ComponentBase.formatBytes for every value.
     */
    public static String format(long bytes) {
        return ComponentBase.formatBytes(bytes);
    }
}
