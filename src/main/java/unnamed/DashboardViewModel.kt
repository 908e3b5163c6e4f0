package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.milatec.TrueNasApplication
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The dashboard's state and every action its screens take: each one marks its part of [uiState]
 * as loading, fetches through [api] and writes the outcome back. [signedOut] is the connection's
 * signal that the server refused the stored credentials.
 */
class DashboardViewModel(@JvmField val api: PoolService, signedOut: StateFlow<Boolean>) : ViewModel() {
    /**
     * Public and mutable. The screens read it, and this class writes it through update or
     * compareAndSet.
     */
    @JvmField
    val uiState = MutableStateFlow(initialDashboardState())


    init {
        // Only true is acted on. Once set, signedOut is never reset to false here.
        viewModelScope.launch { signedOut.collect { out -> if (out) uiState.update { it.copy(signedOut = true) } } }
        // Creating the model starts three fetches: live metrics, pools and the system card.
        refresh()
        retryLoadSystemInfo()
    }

    /**
     * Polls every two seconds until the status is done, with no attempt limit; any fetch failure
     * is rethrown by getOrThrow.
     */
    suspend fun pollUpdateStatus(jobId: Long) {
        // The first fetch is outside the loop, so a job that has already finished returns without
        // any delay.
        var job = api.fetchJobStatus(jobId).getOrThrow()
        while (true) {
            // Branches on ordinal, so reordering the status enum's constants changes this mapping.
            when (job.status.ordinal) {
                2 -> return
                3, 4 -> throw ServiceException(
                    job.message ?: "The update failed.", cause = null
                )
                // UNKNOWN (5) counts as waiting, so a status that is never recognised keeps
                // polling.
                0, 1, 5 -> {
                    delay(2_000)
                    job = api.fetchJobStatus(jobId).getOrThrow()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Retry loop rebuilds the copy from the latest value, so fields changed concurrently by other
     * writers are kept.
     */
    fun loadAlerts() {
        while (true) {
            val oldState = uiState.value
            val newState = oldState.copy(
                isLoadingAlerts = true,
                alertsError = null
            )
            // Succeeds only if the stored state still equals oldState; otherwise it rereads and
            // retries.
            if (uiState.compareAndSet(oldState, newState))
                break
        }
        // Launched only after the flag is committed, so collectors see isLoadingAlerts before the
        // load runs.
        viewModelScope.launch {
            api.fetchAlerts()
                .onSuccess { alerts -> uiState.update { it.copy(alerts = alerts, isLoadingAlerts = false) } }
                .onFailure { error -> uiState.update { it.copy(isLoadingAlerts = false, alertsError = error.message) } }
        }
    }

    fun loadApps() {
        while (true) {
            val oldState = uiState.value
            val newState = oldState.copy(
                isLoadingApps = true,
                appsError = null
            )
           if( uiState.compareAndSet(oldState, newState))
                break
        }
        viewModelScope.launch { reloadApps() }
    }

    fun retryLoadSystemInfo() {
        while (true) {
            val oldState = uiState.value
            // Clearing the unreachable flag too means a later failure sets it afresh from its own
            // cause.
            val newState = oldState.copy(
                isLoadingSystemInfo = true,
                systemInfoError = null,
                systemInfoLocalServerUnreachable = false
            )
            if (   uiState.compareAndSet(oldState, newState ))
                break
        }

        viewModelScope.launch {
            api.fetchSystemInfo()
                .onSuccess { info -> uiState.update { it.copy(systemInfo = info, isLoadingSystemInfo = false) } }
                // A failure to reach the server at all is told apart, as the local network may be closed to the app.
                .onFailure { error ->
                    uiState.update { it.copy(isLoadingSystemInfo = false, systemInfoError = error.message, systemInfoLocalServerUnreachable = error.cause is IOException) }
                }
        }
    }

    fun upgradeApp(name: String, timeoutMs: Long) {
        // Does nothing while name is listed as updating or switching.
        if (name in uiState.value.updatingAppIds) return
        if (name in uiState.value.switchingAppIds) return
        while (true) {
            val oldState = uiState.value
            val newSet = oldState.updatingAppIds + name
            // Also clears any earlier action error recorded for name.
            val newMap = oldState.appActionErrors - name
            val newState = oldState.copy(
                updatingAppIds = newSet,
                appActionErrors = newMap
            )
            if (  uiState.compareAndSet( oldState, newState ))
                break
        }
       viewModelScope.launch {
           // The upgrade is a job: its id is polled until it ends, then the list shows the new version.
           val result = api.updateApp(name, timeoutMs).mapCatching { pollUpdateStatus(it) }
           finishAppAction(name, result, updating = true)
       }
    }

    /** Live metrics and the pool list, fetched side by side; either one's success stamps the update time. */
    fun refresh() {
        viewModelScope.launch {
            val liveMetrics = async { api.fetchLiveMetrics() }
            val pools = async { api.fetchPools() }
            // Both fetches start before either is awaited, and each returns a Result, so one
            // failing does not stop the other.
            val liveMetricsResult = liveMetrics.await()
            val poolsResult = pools.await()
            uiState.update { current ->
                var updated = liveMetricsResult.fold({ current.copy(liveMetrics = it, liveMetricsError = null) }, { current.copy(liveMetricsError = it.message) })
                // isLoadingPools ends either way. A failed fetch keeps the previous pools or
                // metrics.
                updated = poolsResult.fold({ updated.copy(pools = it, isLoadingPools = false, poolsError = null) }, { updated.copy(isLoadingPools = false, poolsError = it.message) })
                if (liveMetricsResult.isSuccess || poolsResult.isSuccess) updated.copy(lastUpdatedAtMillis = System.currentTimeMillis()) else updated
            }
        }
    }

    fun dismissAlert(id: String) {
        // A second dismiss of the same alert is ignored while the first is still pending.
        if (id in uiState.value.dismissingAlertIds) return
        uiState.update { it.copy(dismissingAlertIds = it.dismissingAlertIds + id) }
        viewModelScope.launch {
            // On failure the alert stays and the error replaces alertsError. A success keeps
            // whatever alertsError held.
            val result = api.dismissAlert(id)
            // A dismissed alert leaves the list, as alert.list's dismissed ones are not shown.
            uiState.update { s ->
                s.copy(
                    dismissingAlertIds = s.dismissingAlertIds - id,
                    alerts = if (result.isSuccess) s.alerts.filterNot { (it as AlertInfo).id == id } else s.alerts,
                    alertsError = result.exceptionOrNull()?.message ?: s.alertsError,
                )
            }
        }
    }

    /** Starts or stops app [id]; like an upgrade, its job is polled before the list is reloaded. */
    fun setAppRunning(id: String, running: Boolean) {
        // Skipped while the app is busy with either action. Its earlier error is cleared on start.
        if (id in uiState.value.switchingAppIds || id in uiState.value.updatingAppIds) return
        uiState.update { it.copy(switchingAppIds = it.switchingAppIds + id, appActionErrors = it.appActionErrors - id) }
        viewModelScope.launch {
            // The start or stop result is cast to Long and used as the job id to poll.
            val result = (if (running) api.startApp(id) else api.stopApp(id)).mapCatching { pollUpdateStatus(it as Long) }
            finishAppAction(id, result, updating = false)
        }
    }

    /** Upgrades every app with an upgrade that is not already being upgraded. */
    fun upgradeAllOutdatedApps() {
        // Collected first, then upgraded, so starting upgrades cannot change the list being iterated.
        val selected = uiState.value.apps.filter { (it as AppInfo).upgradeAvailable && !uiState.value.updatingAppIds.contains(it.id) }
        // Each upgrade may take 2,700,000 ms, 45 minutes.
        for (app in selected) upgradeApp((app as AppInfo).id, 2_700_000L)
    }

    /**
     * Clears only the set of the action that finished. A failure records its message, or "Unknown
     * error." if it has none, and the list is reloaded either way.
     */
    private suspend fun finishAppAction(id: String, result: Result<Unit>, updating: Boolean) {
        uiState.update { s ->
            s.copy(
                updatingAppIds = if (updating) s.updatingAppIds - id else s.updatingAppIds,
                switchingAppIds = if (updating) s.switchingAppIds else s.switchingAppIds - id,
                appActionErrors = result.exceptionOrNull()?.let { s.appActionErrors + (id to (it.message ?: "Unknown error.")) } ?: s.appActionErrors,
            )
        }
        reloadApps()
    }

    private suspend fun reloadApps() {
        // A success leaves appsError as it was; loadApps clears it before calling this.
        api.fetchApps()
            .onSuccess { apps -> uiState.update { it.copy(apps = apps, isLoadingApps = false) } }
            .onFailure { error -> uiState.update { it.copy(isLoadingApps = false, appsError = error.message) } }
    }

    /** General settings, network, boot pool and services, loaded side by side (DashboardDataLoader kind 5). */
    fun loadSystemSettings() {
        // All four parts are marked loading, and their errors cleared, in one update.
        uiState.update {
            it.copy(
                isLoadingSystemGeneral = true, systemGeneralError = null, isLoadingNetworkInfo = true, networkInfoError = null,
                isLoadingBootInfo = true, bootInfoError = null, isLoadingServices = true, servicesError = null, serviceSaveErrors = emptyList<Any>(),
            )
        }
        // Loading starts only after the new state has been stored.
        viewModelScope.launch { DashboardDataLoader(this@DashboardViewModel, 5)(this) }
    }

    /** Applies every change at once (DashboardDataLoader kind 6), then reloads the services. */
    fun saveServiceChanges(changes: List<ServiceChange>) {
        uiState.update { it.copy(isSavingServices = true, serviceSaveErrors = emptyList<Any>()) }
        viewModelScope.launch {
            // Changes run side by side, and each yields an error message or null. awaitAll keeps
            // the messages in the order of changes.
            val collected = changes.map { change -> async { DashboardDataLoader(change, this@DashboardViewModel)(this) as String? } }.awaitAll().filterNotNull()
            // Services are fetched again even when some changes failed.
            val fetched = api.fetchServices()
            val message = fetched.exceptionOrNull()?.message
            uiState.update {
                // A failed fetch keeps the old services and adds its message after the change
                // errors.
                it.copy(services = fetched.getOrNull() ?: it.services, isSavingServices = false, serviceSaveErrors = collected + listOfNotNull(message))
            }
        }
    }

    fun loadPoolDetail(poolId: Int) {
        // Ignored while the same pool's detail is loading.
        if (poolId in uiState.value.loadingPoolDetailIds) return
        uiState.update { it.copy(loadingPoolDetailIds = it.loadingPoolDetailIds + poolId, poolDetailErrors = it.poolDetailErrors - poolId) }
        viewModelScope.launch {
            val result = api.fetchPoolMetrics(poolId)
            uiState.update { s ->
                s.copy(
                    loadingPoolDetailIds = s.loadingPoolDetailIds - poolId,
                    poolDetails = result.getOrNull()?.let { s.poolDetails + (poolId to it) } ?: s.poolDetails,
                    poolDetailErrors = result.exceptionOrNull()?.let { s.poolDetailErrors + (poolId to it.message) } ?: s.poolDetailErrors,
                )
            }
        }
    }

    /** Every disk of pool [poolId] with its I/O and temperature charts over the last [windowSeconds]. */
    fun loadPoolDiskDetails(poolId: Int, windowSeconds: Long) {
        // A second call is not refused. Each call writes its result when done, so the one that
        // finishes later is written last.
        uiState.update { it.copy(isLoadingPoolDiskDetails = true, poolDiskDetailsError = null) }
        viewModelScope.launch {
            api.fetchPoolDiskDetails(poolId, windowSeconds)
                .onSuccess { disks -> uiState.update { it.copy(poolDiskDetails = disks, isLoadingPoolDiskDetails = false) } }
                .onFailure { error -> uiState.update { it.copy(isLoadingPoolDiskDetails = false, poolDiskDetailsError = error.message) } }
        }
    }

    fun loadCpuPageHistory(seconds: Long) {
        uiState.update { it.copy(isLoadingCpuPageHistory = true, cpuPageHistoryError = null) }
        viewModelScope.launch { stateUpdateCoroutine(0, seconds, this@DashboardViewModel) }
    }

    fun loadMetricsHistory(seconds: Long) {
        uiState.update { it.copy(isLoadingHistory = true, historyError = null) }
        viewModelScope.launch { stateUpdateCoroutine(1, seconds, this@DashboardViewModel) }
    }
}

/** One of the settings screen's four loads, by kind: 4 boot pool, 5 general, 6 network, 7 services. */
class DashboardLoadTask(private val viewModel: DashboardViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Result<*> {
    /**
     * Kind 7, and any kind not listed, fetches the services.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<*> = when (kind) {
        4 -> viewModel.api.fetchBootInfo()
        5 -> viewModel.api.fetchSystemGeneral()
        6 -> viewModel.api.fetchNetworkInfo()
        else -> viewModel.api.fetchServices()
    }
}

/** Builds the dashboard's view model from the application's connection. */
class DashboardViewModelFactory : ViewModelProvider.Factory {
    @JvmField
    var application: TrueNasApplication? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // application must be set before create is called, or this throws.
        val app = application!!
        // The first create reads both lazy values, which initialises them on that first access.
        return DashboardViewModel(app.lazyPoolService.value as PoolService, app.lazySignedOut.value as StateFlow<Boolean>) as T
    }

    companion object {
        @JvmField
        val STABILITY = 0
    }
}
