/*
 * Sends a service.update RPC that sets one service's enabled flag, waiting up to 15 seconds, and
 * returns the outcome as a Result.
 */
package unnamed

import com.milatec.data.dashboard.ServiceUpdateRequest
import kotlinx.coroutines.CoroutineScope

class ServiceUpdateCoroutine(
    val apiClient: RpcClient,
    val serviceId: Int,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val result = runCatching {
            apiClient.query(
                "service.update",
                Int::class.java,
                arrayOf<Any?>(serviceId, ServiceUpdateRequest(enabled)),
                15_000L,
            )
            Unit
        }
        // runCatching catches failures from query, and both failures and successes pass through
        // normalizeResult.
        return apiClient.normalizeResult(result)
    }
}
