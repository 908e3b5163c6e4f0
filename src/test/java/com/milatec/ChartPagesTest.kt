package com.milatec

import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AuthMode
import unnamed.ComposeAccessors
import unnamed.ComposeHostView
import unnamed.Composer
import unnamed.ContentSlot
import unnamed.CpuPageHistory
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.DashboardViewModelFactory
import unnamed.DataPoint
import unnamed.LoginRepository
import unnamed.MetricKind
import unnamed.NamedSeries
import unnamed.PageScreens
import unnamed.Producer
import unnamed.Transform
import unnamed.copy
import unnamed.initialDashboardState
import java.util.Locale

/** The CPU and memory pages, composed as the dashboard shows them, for a view model signed in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChartPagesTest {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication
    private val server = NasStandInServer(NasStandInServer.Config())
    private lateinit var vm: DashboardViewModel

    @After
    fun stop() = server.stop()

    /** Shows [kind]'s page for [state], or for the signed-in view model's state when null. */
    private fun open(kind: MetricKind, state: DashboardUiState? = null): Screen {
        if (state == null) {
            val url = server.start()
            runBlocking { (app.lazyClock.value as LoginRepository).login(url, "admin", "admin", false, AuthMode.None) }.getOrThrow()
            vm = DashboardViewModelFactory().apply { application = app }.create(DashboardViewModel::class.java)
        }
        val screen = Screen.start()
        val host = screen.controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.setContent(ContentSlot(0, false, { composer: Any, _: Any ->
            val shown = state ?: ComposeAccessors.collectState(vm.uiState, composer as Composer).value as DashboardUiState
            // A page shown for a given state loads nothing.
            PageScreens.detailPage(kind, shown, Transform { if (state == null) vm.loadCpuPageHistory(it as Long) },
                Transform { if (state == null) vm.loadMetricsHistory(it as Long) }, Transform { }, Transform { }, Producer { }, null,
                composer as Composer, 0)
        }))
        return screen
    }

    /**
     * Picks [range] in the time-range menu, whose items show in a popup window of their own. The
     * popup polls its position every frame: frames then wait for the clock rather than advance it.
     */
    private fun pickRange(screen: Screen, current: String, range: String) {
        ShadowChoreographer.setPaused(true)
        screen.click(current)
        val item = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it as? ViewGroup }.flatMap { popup ->
            (0 until popup.childCount).map { popup.getChildAt(it) }.filterIsInstance<ViewRootForTest>()
        }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == range } == true }
        @Suppress("UNCHECKED_CAST")
        (Screen.withAction(item, SemanticsActions.OnClick.name).config[SemanticsActions.OnClick].action as () -> Boolean)()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** What a chart of [series] shows: its top (largest) and bottom values, its start and each series' name. */
    private fun chartTexts(series: List<NamedSeries>, format: (Double) -> String): List<String> {
        val points = series.flatMap { it.points }
        val minutes = (points.maxOf { it.timestamp } - points.minOf { it.timestamp }) / 60
        return listOf(format(points.maxOf { it.value }), format(points.minOf { it.value }), "$minutes min ago") + series.map { it.label }
    }

    /** The series' rows span the window asked, at the stand-in's 10 s step for windows up to two hours. */
    private fun assertWindow(series: List<NamedSeries>, seconds: Long) {
        val times = series.flatMap { it.points }.map { it.timestamp }
        assertTrue("spans ${times.max() - times.min()} s", times.max() - times.min() in seconds - 10..seconds)
        assertEquals(seconds / 10, series[0].points.size.toLong(), 1.0)
    }

    private fun assertEquals(expected: Long, actual: Long, delta: Double) = assertEquals(expected.toDouble(), actual.toDouble(), delta)

    @Test
    fun theCpuPageChartsTheServersSeriesForTheWindowAsked() {
        val screen = open(MetricKind.CPU)
        screen.await({ vm.uiState.value.let { it.cpuPageHistory != null && !it.isLoadingCpuPageHistory } && screen.shows("now") }, "the CPU charts")
        val history = vm.uiState.value.cpuPageHistory
        assertWindow(history.usage, 900)
        assertTrue(screen.shows("CPU usage \u2014 15 min") && screen.shows("CPU temperature \u2014 15 min") && screen.shows("Load average \u2014 15 min"))
        val expected = chartTexts(history.usage) { String.format(Locale.US, "%.0f %%", it) } +
            chartTexts(history.temperatures) { String.format(Locale.US, "%.0f °C", it) } +
            chartTexts(history.loadAverages) { String.format(Locale.US, "%.2f", it) }
        assertTrue("${expected - screen.texts().toSet()} missing", screen.texts().containsAll(expected))
        screen.controller.close()
    }

    @Test
    fun anotherRangeLoadsThatWindowAndRedraws() {
        val screen = open(MetricKind.MEMORY)
        screen.await({ vm.uiState.value.metricsHistory != null && screen.shows("Available memory \u2014 15 min") }, "the memory charts")
        assertWindow(listOf(NamedSeries("available", vm.uiState.value.metricsHistory.memory)), 900)
        pickRange(screen, "15 min", "1 hour")
        screen.await({ screen.shows("ZFS Cache (ARC) \u2014 1 hour") && !vm.uiState.value.isLoadingHistory && screen.shows("now") }, "the hour's charts")
        val history = vm.uiState.value.metricsHistory
        assertWindow(listOf(NamedSeries("arc", history.arc)), 3600)
        assertTrue(screen.texts().containsAll(listOf("Available", "Used", "ZFS Cache (ARC)", "Used memory \u2014 1 hour")))
        assertTrue(screen.shows("${(history.arc.last().timestamp - history.arc.first().timestamp) / 60} min ago"))
        screen.controller.close()
    }

    @Test
    fun aShortSeriesIsNotEnoughDataAndALoadErrorShowsItsMessage() {
        val point = DataPoint(1_700_000_000, 12.0)
        val short = initialDashboardState().copy(cpuPageHistory = CpuPageHistory(listOf(NamedSeries("Average", listOf(point))), emptyList(), emptyList()))
        var screen = open(MetricKind.CPU, short)
        screen.await({ screen.shows("Not enough data yet for a graph.") }, "the short series' message")
        assertTrue(screen.shows("Temperature not available on this system.") && screen.shows("Load average not available on this system."))
        assertTrue(!screen.shows("now") && !screen.shows("Average"))
        screen.controller.close()
        screen = open(MetricKind.MEMORY, initialDashboardState().copy(historyError = "Graph 'memory' does not exist."))
        screen.await({ screen.texts().count { it == "Graph 'memory' does not exist." } == 3 }, "the error on each chart")
        screen.controller.close()
    }
}
