/*
 * Loads dashboard data in one of two ways chosen by mode: graph data for cpu, memory and arcsize
 * over the last ten seconds, or the storage pool list mapped to summaries. Each branch runs its
 * remote calls inside runCatching, so any thrown exception becomes a failed Result, and hands that
 * Result to client.wrapFailure before returning it.
 */
package com.milatec.data.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardMapper
import unnamed.PoolService
import unnamed.PoolSummary
import unnamed.ServiceException

class DashboardDataFetch(
    /** 0 = system usage graphs, any other value = pool list */
    private val mode: Int,
    completion: Continuation<Unit>?,
    private val client: PoolService,
) : suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        return when (mode) {
            0 -> {
                val value = runCatching {
                    // Epoch seconds. The query window is fixed at ten seconds ending now, so now =
                    // 1000 gives after = 990 and before = 1000.
                    val now = System.currentTimeMillis() / 1000L
                    val request = NetdataRequest(
                        graphs = listOf(
                            GraphRequest(name = "cpu"),
                            GraphRequest(name = "memory"),
                            GraphRequest(name = "arcsize"),
                        ),
                        query = QueryRequest(after = now - 10, before = now, relative = false),
                    )
                    val series = client.queryList(
                        methodName = "reporting.netdata_get_data",
                        payload = arrayOf<Any>(request.graphs, request.query),
                        responseClass = Array<NetdataSeriesDto>::class.java,
                        timeoutMs = 15_000L,
                    )
                    // A null from the mapper is turned into a ServiceException, so the Result
                    // fails with this message instead of succeeding with nothing.
                    DashboardMapper.buildLiveMetrics(series.toList())
                        ?: throw ServiceException("No monitoring data available yet.", null)
                }
                client.wrapFailure(value)
            }
            else -> {
                val value = runCatching {
                    val pools = client.queryList(
                        methodName = "pool.query",
                        payload = emptyArray<Any>(),
                        responseClass = Array<PoolDto>::class.java,
                        timeoutMs = 15_000L,
                    )
                    // Fragmentation arrives as an optional string. It is parsed as a double and
                    // truncated toward zero, so "12.7" gives 12, and a missing or non-numeric
                    // value gives null.
                    pools.map { dto ->
                        PoolSummary(
                            id = dto.id,
                            name = dto.name,
                            status = dto.status,
                            healthy = dto.healthy,
                            statusDetail = dto.statusDetail,
                            size = dto.size,
                            allocated = dto.allocated,
                            free = dto.free,
                            fragmentation = dto.fragmentation?.toDoubleOrNull()?.toInt(),
                        )
                    }
                }
                client.wrapFailure(value)
            }
        }
    }
}
