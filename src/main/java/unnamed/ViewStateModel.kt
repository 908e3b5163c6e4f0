package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ViewStateModel : CancellableTask() {
    lateinit var fetcher: RpcClient

    lateinit var stateFlow : StateFlowImpl

    lateinit var scheduler : Scheduler

    lateinit var preferences : Preferences

    /**
     * Polls every two seconds until the status is done, with no attempt limit; any fetch failure
     * is rethrown by getOrThrow.
     */
    suspend fun pollUpdateStatus(taskId: Long) {
        var update = fetcher.fetchPoolSummary(taskId).getOrThrow()
        while (true) {
            // Branches on ordinal, so reordering the status enum's constants changes this mapping.
            when (update.status.ordinal) {
                2 -> return
                3, 4 -> throw ServiceException(
                    update.message ?: "The update failed.", cause = null
                )
                0, 1, 5 -> {
                    delay(2_000)
                    update = fetcher.fetchPoolSummary(taskId).getOrThrow()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Retry loop rebuilds the copy from the latest value, so fields changed concurrently by other
     * writers are kept.
     */
    fun startSync() {
        while (true) {
            val oldValue  = stateFlow.value
            val oldState = oldValue as DashboardUiState
            val newState = oldState.copy(
                isPoolUpdating = true,
                updateError = null
            )
            // Succeeds only if the stored state still equals oldState; otherwise it rereads and
            // retries.
            if (stateFlow.compareAndSet(oldState, newState))
                break
        }
        // Launched only after the flag is committed, so collectors see isPoolUpdating before the
        // sync runs.
        taskScope.launch { fetcher.syncPool() }
    }

    fun startBackup() {
        while (true) {
            val oldValue = stateFlow.value
            val oldState = oldValue as DashboardUiState
            val newState = oldState.copy(
                isBackupRunning = true,
                backupError = null
            )
           if( stateFlow.compareAndSet(oldState, newState))
                break
        }
        taskScope.launch { fetcher.runBackup() }
    }

    fun startRestore() {
        while (true) {
            val oldValue = stateFlow.value
            val oldState = oldValue as DashboardUiState
            val newState = oldState.copy(
                isRestoreRunning = true,
                restoreError = null,
                restoreBackupFile = null
            )
            if (   stateFlow.compareAndSet(oldState, newState ))
                break
        }

        taskScope.launch { fetcher.runRestore() }
    }

    fun removeEntry(name: String, time: Long) {
        // Does nothing while name is listed as updating or switching.
        if (name in (stateFlow.value as DashboardUiState).updatingAppIds) return
        if (name in (stateFlow.value as DashboardUiState).switchingAppIds) return
        while (true) {
            val oldValue  = stateFlow.value
            val oldState = oldValue as DashboardUiState
            val newSet =   SetOps.without(
                oldState.updatingAppIds, name)
            val other = oldState.appActionErrors
            // Also clears any earlier action error recorded for name.
            val newMap = other - name
            val newState = oldState.copy(
                updatingAppIds = newSet,
                appActionErrors = newMap
            )
            if (  stateFlow.compareAndSet( oldState, newState ))
                break
        }
       taskScope.launch { fetcher.updateApp(name, time) }
    }
}
