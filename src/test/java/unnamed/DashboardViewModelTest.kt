package unnamed

import android.os.Looper
import com.milatec.TrueNasApplication
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each view-model action reaching its RPCs on the NAS stand-in and the state it leaves. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication
    private val server = NasStandInServer(NasStandInServer.Config())
    private lateinit var vm: DashboardViewModel

    @Before
    fun signIn() {
        val url = server.start()
        synchronized(server.state()) { server.state().addProperty("job_duration_ms", 0) }
        runBlocking { (app.lazyLoginRepository.value as LoginRepository).login(url, "admin", "admin", false, AuthMode.None) }.getOrThrow()
        app.prefs.putString("server_url", url)
        vm = DashboardViewModelFactory().apply { application = app }.create(DashboardViewModel::class.java)
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until [done] holds for the state. */
    private fun settle(done: (DashboardUiState) -> Boolean): DashboardUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.uiState.value
            if (done(state)) return state
            check(System.currentTimeMillis() < deadline) { "state never settled: $state" }
            Thread.sleep(5)
        }
    }

    private fun apps(state: DashboardUiState) = state.apps.associate { (it as AppInfo).id to it }

    @Test
    fun startLoadsLiveMetricsPoolsAndSystemInfo() {
        val state = settle { it.systemInfo != null && !it.isLoadingPools && it.lastUpdatedAtMillis != null && it.liveMetrics != null }
        assertEquals(listOf("tank", "backup"), state.pools.map { (it as PoolSummary).name })
        assertEquals(7, (state.pools[0] as PoolSummary).fragmentation)
        assertEquals(8, state.liveMetrics.cpuCores.size)
        assertEquals(8, state.systemInfo.threads)
        assertTrue(!state.systemInfoLocalServerUnreachable && state.systemInfoError == null)
    }

    @Test
    fun alertsLoadWithoutTheDismissedOneAndDismissingRemovesOne() {
        vm.loadAlerts()
        val alerts = settle { !it.isLoadingAlerts }.alerts.map { it as AlertInfo }
        assertEquals(3, alerts.size)
        assertEquals(AlertLevel.WARNING, alerts[0].level)
        assertTrue(alerts[0].message.endsWith(".\nThe following devices are affected: sdf"))
        vm.dismissAlert(alerts[0].id)
        settle { it.dismissingAlertIds.isEmpty() && it.alerts.size == 2 }
        vm.loadAlerts()
        assertEquals(2, settle { !it.isLoadingAlerts }.alerts.size)
        // An RPC error's reason is what the screen shows.
        vm.dismissAlert("gone")
        assertEquals("alerts entry \"gone\" does not exist.", settle { it.dismissingAlertIds.isEmpty() && it.alertsError != null }.alertsError)
    }

    @Test
    fun appsStartAndUpgradeThroughTheirJobs() {
        vm.loadApps()
        assertEquals(AppState.STOPPED, apps(settle { !it.isLoadingApps }).getValue("syncthing").state)
        vm.setAppRunning("syncthing", true)
        vm.upgradeAllOutdatedApps()
        assertEquals(setOf("jellyfin", "immich"), vm.uiState.value.updatingAppIds)
        val state = settle { it.updatingAppIds.isEmpty() && it.switchingAppIds.isEmpty() }
        assertEquals(AppState.RUNNING, apps(settle { apps(it).getValue("syncthing").state == AppState.RUNNING }).getValue("syncthing").state)
        assertEquals("1.2.5", apps(settle { apps(it).getValue("jellyfin").version == "1.2.5" }).getValue("jellyfin").version)
        assertEquals(mapOf("immich" to "[EFAULT] Failed to upgrade App: image pull for immich-server timed out"), state.appActionErrors)
    }

    @Test
    fun systemSettingsLoadAndServiceChangesAreSaved() {
        vm.loadSystemSettings()
        var state = settle { !it.isLoadingSystemGeneral && !it.isLoadingNetworkInfo && !it.isLoadingBootInfo && !it.isLoadingServices }
        assertEquals("de", state.systemGeneral.kbdmap)
        assertEquals(listOf(true, false), state.networkInfo.interfaces.map { (it as NetworkInterfaceInfo).linkUp })
        assertEquals(listOf("192.168.178.1", "9.9.9.9"), state.networkInfo.nameservers)
        assertEquals(84_000L, state.bootInfo.scan!!.duration)
        val services = state.services.associateBy { (it as ServiceStatus).service } as Map<String, ServiceStatus>
        vm.saveServiceChanges(listOf(ServiceChange(services.getValue("ssh"), true, true), ServiceChange(services.getValue("iscsitarget"), null, true)))
        state = settle { !it.isSavingServices }
        assertEquals(listOf("iSCSI: Couldn't be started."), state.serviceSaveErrors)
        val ssh = state.services.first { (it as ServiceStatus).service == "ssh" } as ServiceStatus
        assertTrue(ssh.enabled && ssh.running)
    }

    @Test
    fun poolPagesAndHistoriesLoad() {
        vm.loadPoolDetail(2)
        vm.loadPoolDiskDetails(1, 600)
        vm.loadCpuPageHistory(600)
        vm.loadMetricsHistory(600)
        val state = settle {
            it.poolDetails.isNotEmpty() && !it.isLoadingPoolDiskDetails && !it.isLoadingCpuPageHistory && !it.isLoadingHistory
        }
        val detail = state.poolDetails[2] as PoolDetail
        assertEquals(listOf(VDevSummary("MIRROR", 1, 2, 3998614552576L)), detail.vdevs)
        assertEquals(1, detail.diskCount)
        val disks = state.poolDiskDetails.map { it as DiskInfo }
        assertEquals(listOf("sda", "sdb", "sdc", "sdd", "nvme0n1"), disks.map { it.name })
        assertEquals(listOf("Read", "Write"), disks[0].ioSeries.map { it.label })
        assertEquals(listOf("Average", "Core 0"), state.cpuPageHistory.usage.take(2).map { it.label })
        assertEquals(3, state.cpuPageHistory.loadAverages.size)
        assertTrue(state.metricsHistory.arc.isNotEmpty())
    }

    @Test
    fun aReconnectTheServerRefusesSignsOut() {
        settle { !it.isLoadingSystemInfo && !it.isLoadingPools && it.lastUpdatedAtMillis != null }
        app.config.password = "changed"
        runBlocking { (app.lazyNetwork.value as NasManager).disconnect() }
        vm.loadApps()
        val state = settle { it.signedOut && !it.isLoadingApps }
        assertEquals("Invalid username or password.", state.appsError)
        assertEquals(null, app.config.username)
    }

    @Test
    fun aServerThatCannotBeReachedIsToldApart() {
        server.stop()
        vm.retryLoadSystemInfo()
        val state = settle { !it.isLoadingSystemInfo && it.systemInfoError != null }
        assertEquals("Couldn't reach the server.", state.systemInfoError)
        assertTrue(state.systemInfoLocalServerUnreachable)
    }
}
