/*
 * Drives the System page through the Screen helper against a NasStandInServer, and checks four
 * things. The page shows the server's settings. Turning on both of a service's switches and saving
 * enables and starts it on the server. A refused start shows the server's message and leaves the
 * switches off. A section whose data is null shows an error while the other sections still load.
 * Every test calls open() first, which assigns screen, and stop() later closes that screen's
 * controller before stopping the server.
 */
package com.milatec

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system page, opened from the drawer after signing in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SystemPageTest {
    private val server = NasStandInServer(NasStandInServer.Config())
    private lateinit var screen: Screen

    @After
    fun stop() {
        screen.controller.close()
        server.stop()
    }

    /** Signs in through the login screen and opens System from the drawer. */
    private fun open() {
        screen = Screen.signIn(server.start())
        screen.openFromDrawer("System")
        // Waiting for SSH to appear and for the loading text to go means the assertions only run
        // once the sections have loaded, not while they are loading.
        screen.await({ screen.shows("SSH") && !screen.shows("Loading\u2026") }, "the sections")
    }

    /**
     * Reads while holding the state object's monitor. first throws NoSuchElementException when no
     * entry's "service" equals name.
     */
    private fun service(name: String): JsonObject = synchronized(server.state()) {
        server.state().getAsJsonArray("services").map { it.asJsonObject }.first { it["service"].asString == name }
    }

    /**
     * Gives one Boolean per switch under the label, true when that switch is on. The tests expect
     * two per service, and clicking the one at index 1 alone asks for a start.
     */
    private fun on(label: String) = screen.switches(label).map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    @Test
    fun aServiceEnabledAndStartedFromThePageIsSoOnTheServer() {
        open()
        listOf("Europe/Berlin", "TLSv1.2, TLSv1.3", "home.arpa", "enp3s0", "192.168.178.20/24", "boot-pool", "25.04.2").forEach {
            assertTrue(it, screen.shows(it))
        }
        assertEquals(listOf(false, false), on("SSH"))
        // Both switches are flipped, so the save asks both to enable and to start. The wait then
        // needs the server's state to read RUNNING and the saving text to be gone.
        screen.switches("SSH").forEach(screen::click)
        screen.click("Save")
        screen.await({ service("ssh")["state"].asString == "RUNNING" && !screen.shows("Saving\u2026") }, "ssh started")
        assertTrue(service("ssh")["enable"].asBoolean)
        assertEquals(listOf(true, true), on("SSH"))
    }

    @Test
    fun aStartTheServerRefusesShowsItsMessage() {
        open()
        screen.click(screen.switches("iSCSI")[1])
        screen.click("Save")
        screen.await({ screen.shows("iSCSI: Couldn't be started.") }, "the refusal")
        // After the refusal both switches read off again, so a refused start is not left shown as
        // running.
        assertEquals(listOf(false, false), on("iSCSI"))
    }

    @Test
    fun aSectionWhoseLoadFailsShowsItsErrorWhileTheOthersShow() {
        // Replacing "boot" with JSON null before the page opens makes the boot section get a null
        // answer, while the general and network sections still answer normally.
        synchronized(server.state()) { server.state().add("boot", JsonNull.INSTANCE) }
        open()
        assertTrue(screen.shows("Empty response from the server."))
        assertTrue(screen.shows("Europe/Berlin") && screen.shows("enp3s0"))
    }
}
