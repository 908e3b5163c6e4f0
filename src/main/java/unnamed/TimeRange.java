package unnamed;

/** The chart windows offered by the time-range selector: a label and the window in seconds. */
public enum TimeRange {
    /**
     * Values are seconds, e.g. 21600 = 6 × 3600 and 604800 = 7 × 86400.
     */
    FIFTEEN_MIN("15 min", 900L), ONE_HOUR("1 hour", 3600L), SIX_HOURS("6 hours", 21600L), ONE_DAY("24 hours", 86400L),
    ONE_WEEK("7 days", 604800L);

    public final String label;
    public final long value;

    TimeRange(String label, long value) {
        this.label = label;
        this.value = value;
    }
}
