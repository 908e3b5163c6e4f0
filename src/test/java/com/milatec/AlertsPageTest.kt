/*
 * Robolectric tests that sign in to a test server, open Alerts from the drawer and check the page
 * against the server's JSON state. A test may edit that state under its lock before opening the
 * page, and reads it back afterwards to see what the page's actions sent. The server is stopped
 * after every test. The cases cover listing with dismissal and reload, the empty list, and a
 * failed load followed by Retry.
 */
package com.milatec

import com.google.gson.JsonPrimitive
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alerts page, opened from the drawer after signing in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlertsPageTest {
    private val server = NasStandInServer(NasStandInServer.Config())
    private val smart = "Device: /dev/sdf [SAT], 8 Currently unreadable (pending) sectors.\nReplace the disk soon."

    @After
    fun stop() = server.stop()

    /** Signs in through the login screen and opens Alerts from the drawer. */
    private fun open(): Screen = Screen.signIn(server.start()).also { it.openFromDrawer("Alerts") }

    /**
     * Reads under the same lock the tests take for their edits; first throws if no alert has that
     * id.
     */
    private fun dismissed(id: String) = synchronized(server.state()) {
        server.state().getAsJsonArray("alerts").map { it.asJsonObject }.first { it["id"].asString == id }["dismissed"].asBoolean
    }

    @Test
    fun theServersAlertsAreListedAndADismissedOneLeaves() {
        val screen = open()
        screen.await({ screen.shows(smart) }, "the alerts")
        assertTrue(screen.shows("WARNING") && screen.shows("CRITICAL") && !screen.shows("NOTICE"))
        assertTrue(screen.shows("Pool backup state is ONLINE: One or more devices has experienced an unrecoverable error.\nThe following devices are affected: sdf"))
        screen.click("Dismiss")
        screen.await({ !screen.shows("WARNING") }, "the dismissed alert to leave")
        assertTrue(dismissed("9b2f6d0e-5a1c-4c57-9d3e-1f6a2b7c8d90"))
        screen.clickDescribed("Refresh alerts")
        screen.await({ screen.shows(smart) }, "the reloaded alerts")
        // After the reload the dismissed alert must stay gone, which shows the dismissal reached
        // the server and not only the screen.
        assertFalse(screen.shows("WARNING"))
        screen.controller.close()
    }

    @Test
    fun withNoActiveAlertsTheListSaysSo() {
        // Marking every alert dismissed before opening leaves the page nothing to list, so it
        // shows its empty message.
        synchronized(server.state()) { server.state().getAsJsonArray("alerts").forEach { it.asJsonObject.addProperty("dismissed", true) } }
        val screen = open()
        screen.await({ screen.shows("No active alerts.") }, "the empty list")
        screen.controller.close()
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // Swapping the alerts array for a string makes the load fail with a ClassCastException,
        // whose text the page shows. The saved array is put back before Retry.
        val alerts = synchronized(server.state()) { server.state().remove("alerts").also { server.state().add("alerts", JsonPrimitive("broken")) } }
        val screen = open()
        screen.await({ screen.texts().any { it.contains("ClassCastException") } }, "the error")
        synchronized(server.state()) { server.state().add("alerts", alerts) }
        screen.click("Retry")
        screen.await({ screen.shows(smart) }, "the alerts")
        screen.controller.close()
    }
}
