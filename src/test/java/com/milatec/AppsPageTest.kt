package com.milatec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthMode
import unnamed.ComposableLambda
import unnamed.ComposeAccessors
import unnamed.ComposeHostView
import unnamed.ComposeSupport
import unnamed.Composer
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.DashboardViewModelFactory
import unnamed.Function2
import unnamed.LoginRepository
import unnamed.Producer
import unnamed.Transform

/** The apps page composed on its own in the app's host view, with a view model signed in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppsPageTest {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication
    val server = NasStandInServer(NasStandInServer.Config())
    internal lateinit var screen: Screen

    @Before
    fun signIn() {
        val url = server.start()
        runBlocking { (app.lazyClock.value as LoginRepository).login(url, "admin", "admin", false, AuthMode.None) }.getOrThrow()
        app.prefs.putString("server_url", url)
    }

    @After
    fun stop() {
        screen.controller.close()
        server.stop()
    }

    /** Opens the page as SystemOverviewLambda does: its state collected, the view model's app actions bound. */
    fun open() {
        val vm = DashboardViewModelFactory().apply { application = app }.create(DashboardViewModel::class.java)
        screen = Screen.start()
        val host = screen.controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.setContent(ComposableLambda(1, true, { composer: Any?, _: Any? ->
            val state = ComposeAccessors.collectState(vm.uiState, composer as Composer).value as DashboardUiState
            ComposeSupport.appsScreen(
                state, Producer { vm.loadApps() }, Transform { vm.upgradeApp(it as String, 2_700_000L) }, Producer { vm.upgradeAllOutdatedApps() },
                object : Function2 {
                    override fun invoke(id: Any?, running: Any?) = vm.setAppRunning(id as String, running as Boolean)
                }, Producer { null }, null, composer, 0
            )
        }))
        await("the apps") { status("Syncthing") == "Stopped" }
    }

    private fun app(id: String): JsonObject = synchronized(server.state()) {
        server.state().getAsJsonArray("apps").map { it.asJsonObject }.first { it["id"].asString == id }
    }

    // The page's semantics, dialogs' windows included, in document order.

    private fun nodes(): List<SemanticsNode> {
        val views = Class.forName("android.view.WindowManagerGlobal").run { getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) }
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        fun collect(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        (views as List<*>).forEach { collect(it as View) }
        return out
    }

    private fun SemanticsNode.text() = config.getOrElseNullable(SemanticsProperties.Text) { null }?.firstOrNull()?.text

    private fun SemanticsNode.description() = config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.firstOrNull()

    /** The nodes of the app titled [title]'s row: those after its name, up to the next app's. */
    private fun row(title: String): List<SemanticsNode> {
        val all = nodes()
        val titles = setOf("Jellyfin", "Nextcloud", "Syncthing", "Immich")
        return all.drop(all.indexOfFirst { it.text() == title } + 1).takeWhile { it.text() !in titles && it.text() != "Update all apps?" }
    }

    private fun status(title: String) = row(title).firstNotNullOfOrNull { node ->
        node.description()?.takeIf { it in setOf("Running", "Stopped", "Deploying", "Crashed", "Stopping", "Unknown state") }
    }

    private fun updating(title: String) = row(title).any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    private fun click(node: SemanticsNode) {
        Screen.withAction(node, SemanticsActions.OnClick.name).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the last node showing or described as [label] (a dialog's come after the page's). */
    private fun click(label: String) = click(nodes().last { it.text() == label || it.description() == label })

    private fun idle() = repeat(5) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("Timed out waiting for $what; on screen: ${nodes().mapNotNull { it.text() }}", condition())
    }

    @Test
    fun anAppStoppedFromThePageIsStoppedOnTheServerAndShownStopped() {
        open()
        assertEquals("Running", status("Jellyfin"))
        click(row("Jellyfin").first { it.description() == "Stop" })
        assertTrue(nodes().any { it.text() == "The app will be unavailable until it's started again." })
        click("Stop")
        await("Jellyfin stopped") { app("jellyfin")["state"].asString == "STOPPED" && status("Jellyfin") == "Stopped" }
        // Starting asks nothing.
        click(row("Jellyfin").first { it.description() == "Start" })
        await("Jellyfin running") { app("jellyfin")["state"].asString == "RUNNING" && status("Jellyfin") == "Running" }
    }

    @Test
    fun anUpgradeRunsThroughItsJobToTheNewVersion() {
        open()
        assertEquals("1.2.3", app("jellyfin")["version"].asString)
        // The row's spinner animates without end under the paused looper, so the click returns once the job is over.
        click(row("Jellyfin").first { it.text() == "Update" })
        await("Jellyfin upgraded") { row("Jellyfin").any { it.text() == "v1.2.5" } }
        assertEquals("1.2.5", app("jellyfin")["version"].asString)
        assertTrue(row("Jellyfin").any { it.text() == "Up to date" } && !updating("Jellyfin"))
    }

    @Test
    fun updateAllUpgradesOnlyTheOutdatedOnes() {
        synchronized(server.state()) { app("immich").remove("fail_upgrade") }
        open()
        click("Update all")
        assertTrue(nodes().any { it.text() == "Apps with an update: 2" })
        click("Update all")
        await("both upgraded") { row("Jellyfin").any { it.text() == "v1.2.5" } && row("Immich").any { it.text() == "v1.6.2" } }
        val upgraded = synchronized(server.state()) {
            server.state().getAsJsonArray("jobs").map { it.asJsonObject }.filter { it["method"].asString == "app.upgrade" }.map { it["arguments"].toString() }
        }
        assertEquals(2, upgraded.size)
        assertTrue(upgraded.none { "nextcloud" in it || "syncthing" in it })
        assertEquals(listOf("2.0.4", "1.1.8"), listOf(app("nextcloud")["version"].asString, app("syncthing")["version"].asString))
        assertFalse(nodes().any { it.text() == "Update all" })
    }

    @Test
    fun aFailedJobShowsItsError() {
        open()
        click(row("Immich").first { it.text() == "Update" })
        await("the failure") { row("Immich").any { it.text() == "[EFAULT] Failed to upgrade App: image pull for immich-server timed out" } }
        assertEquals("1.5.0", app("immich")["version"].asString)
        assertTrue(row("Immich").any { it.text() == "v1.5.0" } && row("Immich").any { it.text() == "Update" })
    }
}
