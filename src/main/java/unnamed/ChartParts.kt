package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

/**
 * The chart pages' parts the code names but that are missing (the top bars, the time-range menu,
 * a chart card's content, the legend, label rows, the pool disks page and its disk rows), which
 * their Java callers hand on to.
 */
object ChartParts {
    /**
     * getValue throws for a MetricKind missing from this map, so a new kind needs its title here
     * before its top bar is shown.
     */
    private val titles = mapOf(MetricKind.CPU to "CPU", MetricKind.MEMORY to "Memory", MetricKind.POOLS to "Storage")

    /** A page's top bar: its title, back, and a refresh that raises the page's refreshing flag. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun panelTopBar(kind: MetricKind, onBack: () -> Any?, refreshing: Boolean, onRefreshingChange: (Any?) -> Any?) {
        TopAppBar(
            title = { Text(titles.getValue(kind)) },
            navigationIcon = { IconButton({ onBack.invoke() }) { Icon(ArrowIcons.arrowBack().real, "Back") } },
            actions = { IconButton({ onRefreshingChange.invoke(true) }, enabled = !refreshing) { Icon(Icons.Filled.Refresh, "Refresh") } },
        )
    }

    /** The time-range selector's content: the chosen range, and the menu of ranges it opens. */
    @JvmStatic @Composable
    fun timeRangeMenu(range: TimeRange, onRangeChange: (Any?) -> Any?, expanded: MutableState) {
        Box {
            Row(
                Modifier.fillMaxWidth().clickable { expanded.setValue(true) }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Time range", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                Text(range.label, fontWeight = FontWeight.Medium)
                Icon(Icons.Filled.ArrowDropDown, null)
            }
            // Both dismissing and picking reset expanded, so the menu never stays open after a
            // choice.
            DropdownMenu(expanded.value as Boolean, { expanded.setValue(false) }) {
                for (entry in TimeRange.values()) {
                    DropdownMenuItem({ Text(entry.label) }, {
                        expanded.setValue(false)
                        // The menu is closed before the new range is reported.
                        onRangeChange.invoke(entry)
                    })
                }
            }
        }
    }

    /** A chart card's content: its title, then loading, the error, [emptyText] without a drawable series, or the chart. */
    @JvmStatic @Composable
    fun chartCard(title: String, series: List<*>, formatter: (Any?) -> Any?, color: ChartColor?, loading: Boolean, error: String?, emptyText: String) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // Branch order sets precedence. While loading, neither an error nor earlier data
            // shows, and an error hides the chart even when series has points.
            when {
                loading -> CircularProgressIndicator()
                error != null -> Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                // A line needs at least two points, so shorter series don't count. The empty text
                // shows only when no series has two points, including when the list is empty.
                series.none { (it as NamedSeries).points.size >= 2 } ->
                    Text(emptyText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                else -> ResourceChartsKt.lineChart(series, formatter, color, Composer.wrap(currentComposer), 0, if (color == null) 4 else 0)
            }
        }
    }

    /** A chart's legend entries: each series' colour and name. */
    @JvmStatic @Composable
    fun legend(series: List<*>) {
        for (entry in series) {
            // Entries must be ColoredSeries, or the cast throws.
            entry as ColoredSeries
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The packed long is read back as the raw bits of a Compose Color.
                Box(Modifier.size(10.dp).background(Color(entry.color.toULong()), CircleShape))
                Spacer(Modifier.width(4.dp))
                Text(entry.name, style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /** A label and its value on one row, as the scrub's date, duration and errors. */
    @JvmStatic @Composable
    fun labeledValue(label: String, value: String) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** The pool card's button label. */
    @JvmStatic @Composable
    fun disksLabel() {
        Text("Show disks")
    }

    /**
     * A pool's disks page: its name and back on top, then AlertListLambda's content (the range
     * selector and a row per disk); the disks load when the page opens and when the range changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun poolDisks(poolId: Int, state: DashboardUiState, onLoadDisks: (Any?, Any?) -> Any?, back: Producer) {
        // remember, not a saved state: the range goes back to 15 minutes whenever the page leaves
        // composition and returns.
        val rangeState = remember { StateFactory.mutableStateOf(TimeRange.FIFTEEN_MIN) }
        val range = rangeState.value as TimeRange
        // Keyed on poolId and range, so a new pool or range starts the load again. Recompositions
        // that change neither do not.
        LaunchedEffect(poolId, range) { onLoadDisks.invoke(poolId, range.value) }
        // Null when the pool is not in state.pools. The title then falls back to "Disks".
        val pool = state.pools.firstOrNull { (it as PoolSummary).id == poolId } as PoolSummary?
        Scaffold(
            Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(pool?.name ?: "Disks") },
                    navigationIcon = { IconButton({ back.provide() }) { Icon(ArrowIcons.arrowBack().real, "Back") } },
                )
            },
        ) { padding ->
            val content = AlertListLambda(1)
            content.target = range
            // The range read above comes from rangeState, so a new value written there recomposes
            // the page and, through the effect's key, reloads the disks.
            content.callback = StateSetter(4).also { it.state = rangeState }
            content.selection = pool
            content.items = state.poolDiskDetails
            content.loading = state.isLoadingPoolDiskDetails
            content.message = state.poolDiskDetailsError
            content.invoke(Ui.Scope(padding), Composer.wrap(currentComposer), 0)
        }
    }

    /** A disk's row: its name and model, then a card for its I/O and one for its temperature. */
    @JvmStatic @Composable
    fun diskRow(disk: DiskInfo) {
        Column(Modifier.fillMaxWidth()) {
            Text(disk.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // A missing model or serial is dropped before joining, so no stray separator appears.
            // With neither, the line is empty.
            Text(listOfNotNull(disk.model, disk.serial).joinToString(" \u00b7 "), color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall)
            // Both cards are built alike; only the title, series and formatter differ.
            for ((title, series, formatter) in listOf(
                Triple("Disk I/O", disk.ioSeries, MebibytesPerSecondFormatter.instance),
                Triple("Temperature", disk.temperatureSeries, FunctionDispatcher(21)),
            )) {
                Spacer(Modifier.height(8.dp))
                Card(Modifier.fillMaxWidth()) {
                    val graph = GraphComposableLambda(1)
                    graph.payload = title
                    graph.items = series
                    graph.scope = formatter
                    graph.invoke(Ui.Scope(this), Composer.wrap(currentComposer), 0)
                }
            }
        }
    }

    /** A series' row under its chart: its name and its latest value. */
    @JvmStatic @Composable
    fun seriesRow(series: NamedSeries, formatter: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth()) {
            Text(series.label, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            // Only the newest point's value is shown. An empty series shows its label alone.
            series.points.lastOrNull()?.let { Text(formatter.invoke(it.value).toString(), style = MaterialTheme.typography.bodySmall) }
        }
    }
}
