/*
 * Each class keeps the arguments of one call in mutable fields and replays them in restart.
 * PairRestart chooses between two composables by kind and casts its two untyped fields back. Only
 * ChartCardRestart and PanelRestart hand the caller's changed bits on through flags(changed); the
 * rest pass flags(0). LineChartRestart and ChartCardRestart also pass back their saved defaults
 * mask, so arguments that were left out get their defaults again on restart.
 */
package unnamed

/*
 * The restart lambdas of ResourceChartsKt's composables: each calls its composable again with the
 * arguments it saved, when the runtime recomposes that scope on its own (see [DashboardRestart]).
 */

/** Kind 0 memoryCharts, kind 1 cpuCharts. */
class HistoryChartsRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var state: DashboardUiState? = null
    @JvmField var range: TimeRange? = null

    /**
     * Kind 0 calls memoryCharts and any other kind calls cpuCharts, both with the saved state and
     * range.
     */
    override fun restart(composer: Composer) =
        if (kind == 0) ResourceChartsKt.memoryCharts(state, range, composer, flags(0)) else ResourceChartsKt.cpuCharts(state, range, composer, flags(0))
}

/** Kind 10 timeRangeSelector (range, onRangeChange), kind 11 totalLoadChart (slices, modifier). */
class PairRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    /**
     * Any kind other than 10 calls totalLoadChart, so first must then hold a List and second a
     * Modifier; a mismatch fails at the cast.
     */
    override fun restart(composer: Composer) = if (kind == 10) {
        ResourceChartsKt.timeRangeSelector(first as TimeRange, second as (Any?) -> Any?, composer, flags(0))
    } else {
        ResourceChartsKt.totalLoadChart(first as List<*>, second as Modifier, composer, flags(0))
    }
}

class LineChartRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var seriesList: List<*>? = null
    @JvmField var formatter: ((Any?) -> Any?)? = null
    @JvmField var color: ChartColor? = null
    /**
     * This is the defaults mask that lineChart was called with; ChartParts.chartCard passes 4 when
     * color is null and 0 otherwise.
     */
    @JvmField var defaults = 0

    override fun restart(composer: Composer) = ResourceChartsKt.lineChart(seriesList, formatter, color, composer, flags(0), defaults)
}

class ChartCardRestart : DashboardRestart() {
    @JvmField var title: String? = null
    @JvmField var series: List<*>? = null
    @JvmField var loading = false
    @JvmField var error: String? = null
    @JvmField var formatter: ((Any?) -> Any?)? = null
    @JvmField var emptyText: String? = null
    @JvmField var color: ChartColor? = null
    @JvmField var changed = 0
    @JvmField var defaults = 0

    /**
     * The arguments follow ResourceChartsKt.chartCard's order, with loading and error before
     * formatter, which differs from the order ChartParts.chartCard takes.
     */
    override fun restart(composer: Composer) =
        ResourceChartsKt.chartCard(title, series, loading, error, formatter, emptyText, color, composer, flags(changed), defaults)
}

class ScrubInfoRestart(private val kind: Int) : DashboardRestart() {
    @JvmField var scrub: ScanInfo? = null

    override fun restart(composer: Composer) = ResourceChartsKt.scrubInfo(scrub, composer, flags(0))
}

/**
 * The section's three history loaders are kept, so a restart passes back the same callbacks it was
 * first given.
 */
class MetricSectionRestart : DashboardRestart() {
    @JvmField var kind: MetricKind? = null
    @JvmField var state: DashboardUiState? = null
    @JvmField var loadCpuHistory: ((Any?) -> Any?)? = null
    @JvmField var loadMemoryHistory: ((Any?) -> Any?)? = null
    @JvmField var loadPoolHistory: ((Any?) -> Any?)? = null
    @JvmField var onSelect: ((Any?) -> Any?)? = null
    @JvmField var onBack: (() -> Any?)? = null
    @JvmField var modifier: Modifier? = null

    override fun restart(composer: Composer) = ResourceChartsKt.metricSection(
        kind, state, loadCpuHistory, loadMemoryHistory, loadPoolHistory, onSelect, onBack, modifier, composer, flags(0),
    )
}

class PanelRestart(id: Int) : DashboardRestart() {
    @JvmField var kind: MetricKind? = null
    @JvmField var state: DashboardUiState? = null
    @JvmField var range: TimeRange? = null
    @JvmField var onRangeChange: ((Any?) -> Any?)? = null
    @JvmField var refreshing = false
    @JvmField var onRefreshingChange: ((Any?) -> Any?)? = null
    @JvmField var onRefresh: (() -> Any?)? = null
    @JvmField var onSelect: ((Any?) -> Any?)? = null
    @JvmField var onBack: (() -> Any?)? = null
    @JvmField var modifier: Modifier? = null
    /**
     * The caller's changed mask is kept here and passed on through flags, so the panel's restart
     * keeps the caller's bits.
     */
    @JvmField var changed = 0

    override fun restart(composer: Composer) = ResourceChartsKt.metricChartPanel(
        kind, state, range, onRangeChange, refreshing, onRefreshingChange, onRefresh, onSelect, onBack, modifier, composer, flags(changed),
    )
}
