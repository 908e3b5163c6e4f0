@file:Suppress("UNCHECKED_CAST")

package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.milatec.data.dashboard.DashboardDataFetch
import com.milatec.data.dashboard.DiskGraphFetch
import com.milatec.data.dashboard.HistoryFetch
import com.milatec.data.dashboard.PoolDetailDto
import com.milatec.data.dashboard.SystemInfoFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

typealias RpcClient = PoolService
typealias ApiClient = PoolService

/**
 * NAS RPC calls for the dashboard and pools. Most fetches run on the IO
 * dispatcher and hand back a [Result].
 */
class PoolService(
    val client: NasManager,
    val gson: Gson,
) {

    suspend fun setServiceEnabled(serviceId: Int, enabled: Boolean): Result<Unit> =
        withContext(Dispatchers.IO, ServiceUpdateCoroutine(this, serviceId, enabled))

    /**
     * The same HistoryFetch type serves the metrics history with selector 1; the first argument picks which
     * request is made, so swapping 0 and 1 changes the RPC.
     */
    suspend fun fetchCpuPageHistory(seconds: Long): Result<CpuPageHistory> =
        withContext(Dispatchers.IO, HistoryFetch(0, seconds, null, this))

    suspend fun updateApp(name: String, timeoutMs: Long): Result<Long> =
        withContext(Dispatchers.IO, PoolRecordFetch(this, name, timeoutMs, null))

    suspend fun fetchJobStatus(jobId: Long): Result<StatusHolder> =
        withContext(Dispatchers.IO, JobStatusCoroutine(this, jobId, null))

    suspend fun fetchAlerts(): Result<List<AlertInfo>> =
        withContext(Dispatchers.IO) { DashboardFetchContinuation.fetch(0, this@PoolService) } as Result<List<AlertInfo>>

    suspend fun fetchPools(): Result<List<PoolSummary>> =
        withContext(Dispatchers.IO, DashboardDataFetch(1, null, this)) as Result<List<PoolSummary>>

    suspend fun fetchPoolMetrics(poolId: Int): Result<PoolDetail> =
        withContext(Dispatchers.IO, PoolMetricsFetch(poolId, null, this))

    suspend fun fetchPoolDiskDetails(poolId: Int, windowSeconds: Long): Result<List<DiskInfo>> =
        withContext(Dispatchers.IO, DiskGraphFetch(poolId, windowSeconds, null, this)) as Result<List<DiskInfo>>

    /**
     * The trailing number chooses the request inside DashboardDataLoader; 4 and 3 must stay paired
     * with the return types declared here.
     */
    suspend fun fetchNetworkInfo(): Result<NetworkInfo> =
        withContext(Dispatchers.IO, DashboardDataLoader(this, 4)) as Result<NetworkInfo>

    suspend fun fetchLiveMetrics(): Result<LiveMetrics> =
        withContext(Dispatchers.IO, DashboardDataFetch(0, null, this)) as Result<LiveMetrics>

    suspend fun fetchApps(): Result<List<AppInfo>> =
        withContext(Dispatchers.IO) { DashboardFetchContinuation.fetch(1, this@PoolService) } as Result<List<AppInfo>>

    suspend fun fetchBootInfo(): Result<BootInfo> =
        withContext(Dispatchers.IO, DashboardDataLoader(this, 3)) as Result<BootInfo>

    suspend fun fetchSystemGeneral(): Result<SystemConfig> =
        withContext(Dispatchers.IO) { DashboardFetchContinuation.fetch(3, this@PoolService) } as Result<SystemConfig>

    suspend fun fetchServices(): Result<List<ServiceStatus>> =
        withContext(Dispatchers.IO) { DashboardFetchContinuation.fetch(2, this@PoolService) } as Result<List<ServiceStatus>>

    suspend fun fetchSystemInfo(): Result<SystemInfo> =
        withContext(Dispatchers.IO, SystemInfoFetch(this, null))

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
        params: Array<out Any?>,
        jobTimeoutMs: Long,
    ): T =
        client.call(methodName, params.toList(), { raw ->
            // A JSON null result is rejected before decoding instead of mapping to a null result.
            if (raw is JsonNull) throw ServiceException("Empty response from the server.", null)
            gson.fromJson(raw as JsonElement, resultType)
        }, jobTimeoutMs, false)

    /** [callCheckService] under the names its callers use. */
    suspend fun <T> queryList(methodName: String, responseClass: Class<T>, payload: Array<out Any?> = emptyArray(), timeoutMs: Long = 15_000L): T =
        callCheckService(methodName, responseClass, payload, timeoutMs)

    suspend fun <T> query(methodName: String, responseClass: Class<T>, payload: Array<out Any?>, timeoutMs: Long): T =
        callCheckService(methodName, responseClass, payload, timeoutMs)

    suspend fun <T> call(methodName: String, responseClass: Class<T>, payload: Array<out Any?>, timeoutMs: Long): T =
        callCheckService(methodName, responseClass, payload, timeoutMs)

    /**
     * appCommandCoroutine selects its call by its first argument: 0 alert.dismiss, 1 app.start, 2 app.stop.
     */
    suspend fun dismissAlert(id: String): Result<Any> =
        withContext(Dispatchers.IO) { appCommandCoroutine(0, id, this@PoolService) }

    suspend fun startApp(name: String): Result<Any> =
        withContext(Dispatchers.IO) { appCommandCoroutine(1, name, this@PoolService) }

    /** Calls an RPC method with a 15 second timeout and ignores its result. */
    suspend fun callWithTimeout(method: String, vararg params: Any?) {
        // The decoder discards the payload, so only a failed call or a timeout is reported.
        client.call(method, params.toList(), { Unit }, 15_000L, false)
    }

    suspend fun stopApp(name: String): Result<Any> =
        withContext(Dispatchers.IO) { appCommandCoroutine(2, name, this@PoolService) }

    suspend fun setServiceRunning(name: String, start: Boolean): Result<Unit> =
        withContext(Dispatchers.IO) { serviceToggleJob(this@PoolService, start, name) }

    suspend fun fetchMetricsHistory(seconds: Long): Result<MetricsHistory> =
        withContext(Dispatchers.IO, HistoryFetch(1, seconds, null, this))

    /** [PoolService.wrapFailure] under the names its callers use on an instance. */
    fun <T> wrapFailure(result: Result<T>): Result<T> = PoolService.wrapFailure(result)

    fun <T> mapResult(result: Result<T>): Result<T> = PoolService.wrapFailure(result)

    fun <T> normalizeResult(result: Result<T>): Result<T> = PoolService.wrapFailure(result)

    companion object {
        /**
         * Maps the error of a failed [Result] to a [ServiceException] with a
         * user-facing message; an [IOException] becomes a connection error.
         * Successful results and [ServiceException]s pass through unchanged.
         */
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

        fun <T> unwrapResult(result: Result<T>): Result<T> = wrapFailure(result)
    }
}
