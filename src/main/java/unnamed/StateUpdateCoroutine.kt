package unnamed

import kotlinx.coroutines.flow.update

/**
 * Kind 0 loads the pool itself and any other kind loads its stats; each branch clears only its own
 * loading flag, so the two requests can run side by side.
 */
internal suspend fun stateUpdateCoroutine(kind: Int, poolId: Long, owner: DashboardViewModel) {
    when (kind) {
        0 -> {
            val result = owner.poolService.fetchPoolById(poolId)
            result.onSuccess { pool ->
                owner.state.update { it.copy(selectedPool = pool, isPoolLoading = false) }
            }
            // On failure the loading flag is still cleared, so the view never stays stuck loading;
            // only the error message is kept.
            result.onFailure { next ->
                owner.state.update { it.copy(isPoolLoading = false, poolError = next.message) }
            }
        }
        else -> {
            val result = owner.poolService.fetchPoolStats(poolId)
            result.onSuccess { stats ->
                owner.state.update { it.copy(statsHistory = stats, isStatsLoading = false) }
            }
            result.onFailure { next ->
                owner.state.update { it.copy(isStatsLoading = false, statsError = next.message) }
            }
        }
    }
}
