package unnamed

import kotlinx.coroutines.flow.update

/**
 * Kind 0 loads the CPU page history and any other kind the metrics history; each branch clears only its own
 * loading flag, so the two requests can run side by side.
 */
internal suspend fun stateUpdateCoroutine(kind: Int, seconds: Long, owner: DashboardViewModel) {
    when (kind) {
        0 -> {
            val result = owner.api.fetchCpuPageHistory(seconds)
            result.onSuccess { history ->
                owner.uiState.update { it.copy(cpuPageHistory = history, isLoadingCpuPageHistory = false) }
            }
            // On failure the loading flag is still cleared, so the view never stays stuck loading;
            // only the error message is kept.
            result.onFailure { next ->
                owner.uiState.update { it.copy(isLoadingCpuPageHistory = false, cpuPageHistoryError = next.message) }
            }
        }
        else -> {
            val result = owner.api.fetchMetricsHistory(seconds)
            result.onSuccess { stats ->
                owner.uiState.update { it.copy(metricsHistory = stats, isLoadingHistory = false) }
            }
            result.onFailure { next ->
                owner.uiState.update { it.copy(isLoadingHistory = false, historyError = next.message) }
            }
        }
    }
}
