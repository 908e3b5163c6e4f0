package com.milatec

import android.view.ViewGroup
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AuthMode
import unnamed.ComposeAccessors
import unnamed.ComposeHostView
import unnamed.Composer
import unnamed.ContentSlot
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.DashboardViewModelFactory
import unnamed.LoginRepository
import unnamed.Producer
import unnamed.Registry
import unnamed.Transform

/** The alerts page, composed for a view model signed in to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlertsPageTest {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication
    private val server = NasStandInServer(NasStandInServer.Config())
    private val smart = "Device: /dev/sdf [SAT], 8 Currently unreadable (pending) sectors.\nReplace the disk soon."

    @After
    fun stop() = server.stop()

    /** Signs in and shows the alerts page, as the dashboard does, in place of the login screen. */
    private fun open(): Screen {
        val url = server.start()
        runBlocking { (app.lazyClock.value as LoginRepository).login(url, "admin", "admin", false, AuthMode.None) }.getOrThrow()
        val vm = DashboardViewModelFactory().apply { application = app }.create(DashboardViewModel::class.java)
        val screen = Screen.start()
        val host = screen.controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.setContent(ContentSlot(0, false, { composer: Any, _: Any ->
            val state = ComposeAccessors.collectState(vm.uiState, composer as Composer).value as DashboardUiState
            Registry.alertsScreen(state, Producer { vm.loadAlerts() }, Transform { vm.dismissAlert(it as String) }, Producer { }, null, composer, 0)
        }))
        return screen
    }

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
        assertFalse(screen.shows("WARNING"))
        screen.controller.close()
    }

    @Test
    fun withNoActiveAlertsTheListSaysSo() {
        synchronized(server.state()) { server.state().getAsJsonArray("alerts").forEach { it.asJsonObject.addProperty("dismissed", true) } }
        val screen = open()
        screen.await({ screen.shows("No active alerts.") }, "the empty list")
        screen.controller.close()
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        val alerts = synchronized(server.state()) { server.state().remove("alerts").also { server.state().add("alerts", JsonPrimitive("broken")) } }
        val screen = open()
        screen.await({ screen.texts().any { it.contains("ClassCastException") } }, "the error")
        synchronized(server.state()) { server.state().add("alerts", alerts) }
        screen.click("Retry")
        screen.await({ screen.shows(smart) }, "the alerts")
        screen.controller.close()
    }
}
