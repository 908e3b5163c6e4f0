package com.milatec

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonObject
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The apps page, opened from the drawer after signing in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppsPageTest {
    /**
     * A new server for each test, since JUnit makes a new instance per test; stop() shuts it down.
     */
    private val server = NasStandInServer(NasStandInServer.Config())
    private lateinit var screen: Screen

    @After
    fun stop() {
        screen.controller.close()
        server.stop()
    }

    /** Signs in through the login screen and opens Apps from the drawer. */
    private fun open() {
        screen = Screen.signIn(server.start())
        screen.openFromDrawer("Apps")
        await("the apps") { status("Syncthing") == "Stopped" }
    }

    /**
     * Looks an app up by id in the server's apps array; first throws NoSuchElementException if no
     * app has that id.
     */
    private fun app(id: String): JsonObject = synchronized(server.state()) {
        server.state().getAsJsonArray("apps").map { it.asJsonObject }.first { it["id"].asString == id }
    }

    private fun nodes(): List<SemanticsNode> = screen.nodes()

    private fun SemanticsNode.text() = config.getOrElseNullable(SemanticsProperties.Text) { null }?.firstOrNull()?.text

    private fun SemanticsNode.description() = config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.firstOrNull()

    /** The nodes of the app titled [title]'s row: those after its name, up to the next app's. */
    private fun row(title: String): List<SemanticsNode> {
        val all = nodes()
        val titles = setOf("Jellyfin", "Nextcloud", "Syncthing", "Immich")
        // If the title is absent, indexOfFirst gives -1 and drop(0) keeps every node from the
        // first. The row ends at the next app title or the dialog's title, so a dialog's nodes
        // never join the last row.
        return all.drop(all.indexOfFirst { it.text() == title } + 1).takeWhile { it.text() !in titles && it.text() != "Update all apps?" }
    }

    /**
     * The status is the first content description in the row that is one of the known state words,
     * or null if none shows.
     */
    private fun status(title: String) = row(title).firstNotNullOfOrNull { node ->
        node.description()?.takeIf { it in setOf("Running", "Stopped", "Deploying", "Crashed", "Stopping", "Unknown state") }
    }

    /**
     * A row counts as updating while any of its nodes carries progress-bar range info, as a
     * progress indicator does.
     */
    private fun updating(title: String) = row(title).any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    private fun click(node: SemanticsNode) = screen.click(node)

    /** Clicks the last node showing or described as [label] (a dialog's come after the page's). */
    private fun click(label: String) = click(nodes().last { it.text() == label || it.description() == label })

    /**
     * Adapts a Kotlin lambda to Screen.await, which polls a BooleanSupplier for up to 20 s.
     */
    private fun await(what: String, condition: () -> Boolean) = screen.await({ condition() }, what)

    @Test
    fun anAppStoppedFromThePageIsStoppedOnTheServerAndShownStopped() {
        open()
        assertEquals("Running", status("Jellyfin"))
        // The row's Stop opens a confirmation whose warning is checked. The dialog's Stop is then
        // clicked, being the last node showing Stop.
        click(row("Jellyfin").first { it.description() == "Stop" })
        assertTrue(nodes().any { it.text() == "The app will be unavailable until it's started again." })
        click("Stop")
        // Waits for both sides to agree: the server's state and the status drawn in the row.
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
        // The server starts at 1.2.3, and the row must show v1.2.5 before the server's record is
        // checked.
        await("Jellyfin upgraded") { row("Jellyfin").any { it.text() == "v1.2.5" } }
        assertEquals("1.2.5", app("jellyfin")["version"].asString)
        assertTrue(row("Jellyfin").any { it.text() == "Up to date" } && !updating("Jellyfin"))
    }

    @Test
    fun updateAllUpgradesOnlyTheOutdatedOnes() {
        // Without this removal the same app's upgrade ends in an error, as the failed-job test
        // expects.
        synchronized(server.state()) { app("immich").remove("fail_upgrade") }
        open()
        // The first click opens a dialog counting the apps with an update. The second, on that
        // dialog's button as the last such node, confirms.
        click("Update all")
        assertTrue(nodes().any { it.text() == "Apps with an update: 2" })
        click("Update all")
        await("both upgraded") { row("Jellyfin").any { it.text() == "v1.2.5" } && row("Immich").any { it.text() == "v1.6.2" } }
        val upgraded = synchronized(server.state()) {
            // Collects the JSON text of each app.upgrade job's arguments so that app ids can be
            // searched in it.
            server.state().getAsJsonArray("jobs").map { it.asJsonObject }.filter { it["method"].asString == "app.upgrade" }.map { it["arguments"].toString() }
        }
        // Exactly two upgrade jobs, and none naming the up-to-date apps, whose versions stay
        // unchanged.
        assertEquals(2, upgraded.size)
        assertTrue(upgraded.none { "nextcloud" in it || "syncthing" in it })
        assertEquals(listOf("2.0.4", "1.1.8"), listOf(app("nextcloud")["version"].asString, app("syncthing")["version"].asString))
        // With nothing left outdated, the Update all button no longer shows.
        assertFalse(nodes().any { it.text() == "Update all" })
    }

    @Test
    fun aFailedJobShowsItsError() {
        open()
        click(row("Immich").first { it.text() == "Update" })
        // The row shows the job's error text as the server reports it. The version stays at v1.5.0
        // and the Update button remains.
        await("the failure") { row("Immich").any { it.text() == "[EFAULT] Failed to upgrade App: image pull for immich-server timed out" } }
        assertEquals("1.5.0", app("immich")["version"].asString)
        assertTrue(row("Immich").any { it.text() == "v1.5.0" } && row("Immich").any { it.text() == "Update" })
    }
}
