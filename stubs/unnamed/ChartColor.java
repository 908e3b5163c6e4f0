package unnamed;

/** Adapter: the code's boxed Compose Color for a chart series (the packed long the real Color holds). */
public final class ChartColor {
    public final long value;

    private ChartColor(long value) {
        this.value = value;
    }

    public static ChartColor of(long value) {
        return new ChartColor(value);
    }
}
