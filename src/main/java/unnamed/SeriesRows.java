package unnamed;

import kotlin.jvm.functions.Function1;

/** A series' row under a disk chart: its name and latest value. Its body is in {@link ChartParts}. */
public final class SeriesRows {
    private SeriesRows() {
    }

    public static void seriesRow(NamedSeries series, Function1 formatter, Composer composer, int changed) {
        // changed is not passed on; the row always receives 0.
        ChartParts.seriesRow(series, formatter, composer.real, 0);
    }
}
