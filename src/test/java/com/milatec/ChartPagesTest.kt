package com.milatec

import android.view.ViewGroup
import com.google.gson.JsonNull
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import unnamed.ComposeHostView
import unnamed.Composer
import unnamed.ContentSlot
import unnamed.CpuPageHistory
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.DataPoint
import unnamed.MetricKind
import unnamed.NamedSeries
import unnamed.PageScreens
import unnamed.PoolSummary
import unnamed.LongFormatter
import unnamed.DiskInfo
import unnamed.Producer
import unnamed.copy
import unnamed.initialDashboardState
import java.util.Locale

/** The CPU, memory and storage pages and a pool's disks page, opened as a user opens them after signing in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChartPagesTest {
    private val server = NasStandInServer(NasStandInServer.Config())
    /**
     * Set by the signing-in open and read by the tests' waits; the other open leaves it unset.
     */
    private lateinit var vm: DashboardViewModel

    @After
    fun stop() = server.stop()

    /** Signs in through the login screen and opens a page as a user does: [click] on home, after [drawerItem] when given. */
    private fun open(drawerItem: String?, click: String? = null): Screen {
        val screen = Screen.signIn(server.start())
        // click!! throws if neither a drawer item nor a home click is given.
        if (drawerItem != null) screen.openFromDrawer(drawerItem) else screen.click(click!!)
        // Taken after navigating, from the activity's store, so it is the instance the pages use.
        vm = screen.viewModel()
        return screen
    }

    /** Shows [kind]'s page for a given [state], which loads nothing, in the app's host view. */
    private fun open(kind: MetricKind, state: DashboardUiState): Screen {
        val screen = Screen.start()
        // The app starts without signing in. The content frame's first child is the
        // ComposeHostView, whose content is replaced with the detail page alone, given no-op
        // callbacks.
        val host = screen.controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.setContent(ContentSlot(0, false, { composer: Any, _: Any ->
            PageScreens.detailPage(kind, state, { }, { }, { }, { }, Producer { }, null, composer as Composer, 0)
        }))
        return screen
    }

    /** What a chart of [series] shows: its top (largest) and bottom values, its start and each series' name. */
    private fun chartTexts(series: List<NamedSeries>, format: (Double) -> String): List<String> {
        val points = series.flatMap { it.points }
        // Minutes between the earliest and latest point over all series, by integer division: a
        // span of 890 s gives 14, shown as "14 min ago".
        val minutes = (points.maxOf { it.timestamp } - points.minOf { it.timestamp }) / 60
        // Top and bottom are the largest and smallest values over every series together, in the
        // chart's own format.
        return listOf(format(points.maxOf { it.value }), format(points.minOf { it.value }), "$minutes min ago") + series.map { it.label }
    }

    /** The series' rows span the window asked, at the stand-in's 10 s step for windows up to two hours. */
    private fun assertWindow(series: List<NamedSeries>, seconds: Long) {
        val times = series.flatMap { it.points }.map { it.timestamp }
        // The span must lie between the window less one 10 s step and the window itself: for 900,
        // from 890 to 900 s.
        assertTrue("spans ${times.max() - times.min()} s", times.max() - times.min() in seconds - 10..seconds)
        // The first series must hold one point per 10 s, give or take one: 900 s expects 90.
        assertEquals(seconds / 10, series[0].points.size.toLong(), 1.0)
    }

    /**
     * A Long overload so point counts can be compared with a tolerance through JUnit's double
     * assertEquals.
     */
    private fun assertEquals(expected: Long, actual: Long, delta: Double) = assertEquals(expected.toDouble(), actual.toDouble(), delta)

    @Test
    fun theCpuPageChartsTheServersSeriesForTheWindowAsked() {
        val screen = open("Reporting")
        // Waits until the CPU history has loaded, is no longer loading, and a chart's "now" label
        // shows.
        screen.await({ vm.uiState.value.let { it.cpuPageHistory != null && !it.isLoadingCpuPageHistory } && screen.shows("now") }, "the CPU charts")
        val history = vm.uiState.value.cpuPageHistory
        assertWindow(history.usage, 900)
        assertTrue(screen.shows("CPU usage \u2014 15 min") && screen.shows("CPU temperature \u2014 15 min") && screen.shows("Load average \u2014 15 min"))
        // Each chart's labels use its own format: whole percent, whole degrees Celsius, and two
        // decimals for load.
        val expected = chartTexts(history.usage) { String.format(Locale.US, "%.0f %%", it) } +
            chartTexts(history.temperatures) { String.format(Locale.US, "%.0f °C", it) } +
            chartTexts(history.loadAverages) { String.format(Locale.US, "%.2f", it) }
        // The failure message lists the expected texts that are missing.
        assertTrue("${expected - screen.texts().toSet()} missing", screen.texts().containsAll(expected))
        screen.controller.close()
    }

    @Test
    fun anotherRangeLoadsThatWindowAndRedraws() {
        val screen = open(null, "Memory")
        screen.await({ vm.uiState.value.metricsHistory != null && screen.shows("Available memory \u2014 15 min") }, "the memory charts")
        assertWindow(listOf(NamedSeries("available", vm.uiState.value.metricsHistory.memory)), 900)
        // Switches from 15 min to 1 hour through the popup menu; pickRange leaves the
        // choreographer paused.
        pickRange(screen, "15 min", "1 hour")
        // Waits for the hour's title, the end of loading and a drawn chart before reading the new
        // history.
        screen.await({ screen.shows("ZFS Cache (ARC) \u2014 1 hour") && !vm.uiState.value.isLoadingHistory && screen.shows("now") }, "the hour's charts")
        val history = vm.uiState.value.metricsHistory
        assertWindow(listOf(NamedSeries("arc", history.arc)), 3600)
        assertTrue(screen.texts().containsAll(listOf("Available", "Used", "ZFS Cache (ARC)", "Used memory \u2014 1 hour")))
        // The start label is derived from the ARC series' own span, so it follows the points
        // served.
        assertTrue(screen.shows("${(history.arc.last().timestamp - history.arc.first().timestamp) / 60} min ago"))
        screen.controller.close()
    }

    @Test
    fun aShortSeriesIsNotEnoughDataAndALoadErrorShowsItsMessage() {
        val point = DataPoint(1_700_000_000, 12.0)
        // One point is too few for a graph, and the temperature and load series are empty lists.
        val short = initialDashboardState().copy(cpuPageHistory = CpuPageHistory(listOf(NamedSeries("Average", listOf(point))), emptyList(), emptyList()))
        var screen = open(MetricKind.CPU, short)
        screen.await({ screen.shows("Not enough data yet for a graph.") }, "the short series' message")
        assertTrue(screen.shows("Temperature not available on this system.") && screen.shows("Load average not available on this system."))
        // For the short series neither the chart's "now" label nor the series' name is drawn.
        assertTrue(!screen.shows("now") && !screen.shows("Average"))
        screen.controller.close()
        screen = open(MetricKind.MEMORY, initialDashboardState().copy(historyError = "Graph 'memory' does not exist."))
        // The memory page shows the one history error on each of its three charts.
        screen.await({ screen.texts().count { it == "Graph 'memory' does not exist." } == 3 }, "the error on each chart")
        screen.controller.close()
    }

    @Test
    fun storageShowsEachPoolsCardAndAPoolsDisksPageItsDisksCharts() {
        val screen = open("Storage")
        // Two "Last scrub" labels mean both pools' cards show their details.
        screen.await({ screen.texts().count { it == "Last scrub" } == 2 }, "both pools' details")
        // The pools list holds untyped entries here, so each is cast to PoolSummary.
        val tank = vm.uiState.value.pools.map { it as PoolSummary }.first { it.name == "tank" }
        val texts = screen.texts()
        val expected = listOf("tank", "ONLINE", "Allocated", LongFormatter.format(tank.allocated), "Free", LongFormatter.format(tank.free),
            "Data topology", "1 x RAIDZ1 | 4 wide | 14.55 TiB", "1 x MIRROR | 2 wide | 3.64 TiB", "Fragmentation", "7 %")
        assertTrue("${expected - texts.toSet()} missing from $texts", texts.containsAll(expected))
        // Reads the text right after each "Disks with ZFS errors" label, one per pool in the order
        // shown.
        assertEquals(listOf("0", "1"), texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] == "Disks with ZFS errors" })
        screen.click("Show disks")
        // Waits until at least ten Temperature texts show and the disk details are no longer
        // loading.
        screen.await({ screen.texts().count { it == "Temperature" } >= 10 && !vm.uiState.value.isLoadingPoolDiskDetails }, "tank's disks")
        val disks = vm.uiState.value.poolDiskDetails.map { it as DiskInfo }
        // The pool's five disks in order; sde, not among them, must not show.
        assertEquals(listOf("sda", "sdb", "sdc", "sdd", "nvme0n1"), disks.map { it.name })
        assertTrue(screen.texts().containsAll(disks.map { it.name }) && !screen.shows("sde"))
        for (disk in disks) {
            assertEquals(listOf("Read", "Write"), disk.ioSeries.map { it.label })
            // Each disk's read, write and temperature series must cover the default 15 min window.
            assertWindow(disk.ioSeries + disk.temperatureSeries, 900)
        }
        screen.clickDescribed("Back")
        screen.await({ screen.shows("Show disks") }, "the storage page again")
        screen.controller.close()
    }

    @Test
    fun aPoolNeverScrubbedSaysSoAndAPoolThatLeftEndsItsDisksPage() {
        // Nulls the second pool's scan, so only the first pool's card shows a scrub Date.
        synchronized(server.state()) { server.state().getAsJsonArray("pools")[1].asJsonObject.add("scan", JsonNull.INSTANCE) }
        val screen = open("Storage")
        screen.await({ screen.shows("No scrub performed yet.") }, "backup's missing scrub")
        assertEquals(1, screen.texts().count { it == "Date" })
        screen.click("Show disks")
        screen.await({ screen.shows("sda") }, "tank's disks")
        // Removes the first pool while its disks page is open. After the refresh the page must
        // report the pool gone, drop its disks and keep the range picker.
        synchronized(server.state()) { server.state().getAsJsonArray("pools").remove(0) }
        vm.refresh()
        screen.await({ screen.shows("This pool is no longer available.") }, "the gone pool's message")
        assertTrue(!screen.shows("sda") && screen.shows("Time range"))
        screen.controller.close()
    }
}

/**
 * Picks [range] in the time-range menu, whose items show in a popup window of their own. The
 * popup polls its position every frame: frames then wait for the clock rather than advance it.
 */
internal fun pickRange(screen: Screen, current: String, range: String) {
    // Paused before the menu opens, and left paused for the rest of the test.
    ShadowChoreographer.setPaused(true)
    screen.click(current)
    screen.click(range)
}
