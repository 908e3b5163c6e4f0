package unnamed

import com.milatec.data.dashboard.AppUpgradeRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the upgrade of app [name] and answers its job id. [timeoutMs] bounds the call, which
 * counts as a task to acknowledge.
 */
class PoolRecordFetch(
    private val client: PoolService,
    private val name: String,
    private val timeoutMs: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<Long> {
    override suspend fun invoke(scope: CoroutineScope): Result<Long> = client.wrapFailure(runCatching {
        client.client.call("app.upgrade", listOf(AppUpgradeRequest(name)), { client.codec.fromJson(it as com.google.gson.JsonElement, Long::class.java) }, timeoutMs, true)
    })
}

/** Pool [poolId]'s vdev layout, scan and faulty disks, for its detail page. */
class PoolMetricsFetch(
    private val poolId: Int,
    completion: Continuation<*>?,
    private val client: PoolService,
) : suspend (CoroutineScope) -> Result<PoolDetail> {
    override suspend fun invoke(scope: CoroutineScope): Result<PoolDetail> =
        client.wrapFailure(runCatching { DashboardMapper.buildPoolDetail(client.fetchPoolDetail(poolId)) })
}
