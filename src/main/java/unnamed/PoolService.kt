package unnamed

import com.milatec.data.dashboard.DashboardDataFetch
import com.milatec.data.dashboard.DiskGraphFetch
import com.milatec.data.dashboard.HistoryFetch
import com.milatec.data.dashboard.PoolDetailDto
import com.milatec.data.dashboard.PoolOwnerFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * NAS RPC calls for the dashboard and pools. Most fetches run on the IO
 * dispatcher and hand back a [Result].
 */
class PoolService(
    private val client: NasManager,
    private val tokenStore: TokenStore,
    private val config: Transform,
    private val logger: JsonCodec,
) {

    suspend fun setPoolEnabled(poolId: Int, enabled: Boolean): Result<Unit> =
        withContext(Dispatchers.IO, PoolEnabledToggle(this, poolId, enabled, null))

    /**
     * The same HistoryFetch type serves pool stats with selector 1; the first argument picks which
     * request is made, so swapping 0 and 1 changes the RPC.
     */
    suspend fun fetchPoolById(poolId: Long): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, HistoryFetch(0, poolId, null, this))

    suspend fun fetchPoolRecord(poolId: String, cacheTtlMillis: Long): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, PoolRecordFetch(this, poolId, cacheTtlMillis, null))

    suspend fun fetchPoolRecordSummary(poolId: Long): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, JobStatusCoroutine(this, poolId, null))

    suspend fun fetchPoolCount(): Result<Any?> =
        withContext(Dispatchers.IO, DashboardFetchContinuation(0, null, this))

    suspend fun fetchPoolStatus(): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, DashboardDataFetch(1, null, this))

    suspend fun fetchPoolMetrics(intervalSeconds: Int): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, PoolMetricsFetch(intervalSeconds, null, this))

    suspend fun fetchPoolHistory(days: Int, endEpochMs: Long): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, DiskGraphFetch(days, endEpochMs, null, this))

    /**
     * The trailing number chooses the request inside DashboardDataLoader; 4 and 3 must stay paired
     * with the return types declared here.
     */
    suspend fun fetchPoolAlertCount(): Result<Int> =
        withContext(Dispatchers.IO, DashboardDataLoader(this, null, 4))

    suspend fun fetchPoolListDetail(): Result<List<Map<String, Any?>>> =
        withContext(Dispatchers.IO, DashboardDataFetch(0, null, this))

    suspend fun fetchPoolTotal(): Result<Int> =
        withContext(Dispatchers.IO, DashboardFetchContinuation(1, null, this))

    suspend fun fetchPoolUuid(): Result<String> =
        withContext(Dispatchers.IO, DashboardDataLoader(this, null, 3))

    suspend fun fetchPoolHealth(): Result<String> =
        withContext(Dispatchers.IO, DashboardFetchContinuation(3, null, this))

    suspend fun fetchPoolConfig(): Result<List<Map<String, Any?>>> =
        withContext(Dispatchers.IO, DashboardFetchContinuation(2, null, this))

    suspend fun fetchPoolOwner(): Result<String?> =
        withContext(Dispatchers.IO, PoolOwnerFetch(this, null))

    /**
     * Unlike the other fetches this one is not wrapped in a Result and does not switch to the IO
     * dispatcher, so failures reach the caller as exceptions.
     */
    @Throws(ServiceException::class)
    suspend fun fetchPoolDetail(poolId: Int): PoolDetailDto {
        // Array decoding means an empty match gives an empty array, and firstOrNull turns that
        // into "Pool not found." instead of an index error; extra rows past the first are ignored.
        val row = callCheckService(
            methodName = "pool.query",
            params = arrayOf<Any?>(Filters.wrap(Filters.condition("id", "=", poolId))),
            resultType = Array<PoolDetailDto>::class.java,
            jobTimeoutMs = 15_000L,
        ).firstOrNull() ?: throw ServiceException("Pool not found.", null)
        return row
    }

    /** Runs an RPC method and decodes its result into [resultType]. */
    suspend fun <T> callCheckService(
        methodName: String,
        resultType: Class<T>,
        params: Array<Any?>,
        jobTimeoutMs: Long,
    ): T =
        client.call(methodName, params.toList(), { raw -> logger.decode(raw, resultType) }, jobTimeoutMs, false)

    /**
     * AppCommandCoroutine selects its call by the last argument: 0 info, 1 lookup by name, 2 tag.
     */
    suspend fun fetchPoolInfo(name: String): Result<Any?> =
        withContext(Dispatchers.IO, AppCommandCoroutine(this, name, null, 0))

    suspend fun fetchPoolByName(name: String): Result<Int?> =
        withContext(Dispatchers.IO, AppCommandCoroutine(this, name, null, 1))

    /** Calls an RPC method with a 15 second timeout and ignores its result. */
    suspend fun callWithTimeout(method: String, params: Array<Any?>) {
        // The decoder discards the payload, so only a failed call or a timeout is reported.
        client.call(method, params.toList(), { Unit }, 15_000L, false)
    }

    suspend fun fetchPoolTag(name: String): Result<String?> =
        withContext(Dispatchers.IO, AppCommandCoroutine(this, name, null, 2))

    suspend fun submitPoolName(name: String, useVirtual: Boolean): Result<Int> =
        withContext(Dispatchers.IO, ServiceToggleJob(this, useVirtual, name, null))

    suspend fun fetchPoolStats(datasetId: Long): Result<Map<String, Any?>> =
        withContext(Dispatchers.IO, HistoryFetch(1, datasetId, null, this))

    companion object {
        /**
         * Maps the error of a failed [Result] to a [ServiceException] with a
         * user-facing message; an [IOException] becomes a connection error.
         * Successful results and [ServiceException]s pass through unchanged.
         */
        @JvmStatic
        fun <T> wrapFailure(result: Result<T>): Result<T> {
            val error = result.exceptionOrNull()
            if (error == null) return result
            // Stops at the first non-null error, so a failed result never reaches the mapping
            // below and a success is returned as the same instance.
            val friendly: Throwable = when (error) {
                is ServiceException -> error
                is IOException -> ServiceException("Couldn't reach the server.", null)
                else -> ServiceException(error.message ?: "Unknown error.", null)
            }
            // A new failure is built because a Result cannot have its error replaced; the original
            // cause is dropped, so only the friendly message survives.
            return Result.failure(friendly)
        }
    }
}
