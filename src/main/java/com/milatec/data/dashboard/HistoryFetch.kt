package com.milatec.data.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardMapper
import unnamed.PoolService
import unnamed.ServiceException

/**
 * The reporting history of the last [seconds]: kind 0 the CPU page (usage, temperatures, load),
 * any other kind the CPU, memory and ARC history, each through its DashboardMapper builder.
 */
class HistoryFetch<T>(
    private val kind: Int,
    private val seconds: Long,
    completion: Continuation<*>?,
    private val client: PoolService,
) : suspend (CoroutineScope) -> Result<T> {
    /**
     * The cast is unchecked, so the caller's T must match what the chosen builder returns: the
     * CPU-page history for kind 0, the metrics history for any other kind.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<T> = client.wrapFailure(runCatching {
        // Epoch seconds, so the window runs from now - seconds to now; with now = 10000 and
        // seconds = 3600 it asks for 6400 to 10000.
        val now = System.currentTimeMillis() / 1000L
        val names = if (kind == 0) listOf("cpu", "cputemp", "load") else listOf("cpu", "memory", "arcsize")
        val series = client.queryList(
            methodName = "reporting.netdata_get_data",
            payload = arrayOf<Any>(names.map { GraphRequest(name = it) }, QueryRequest(after = now - seconds, before = now, relative = false)),
            responseClass = Array<NetdataSeriesDto>::class.java,
        ).toList()
        // A null from either builder means there is no data yet, and it becomes a
        // ServiceException.
        val history = if (kind == 0) DashboardMapper.buildCpuPageHistory(series) else DashboardMapper.buildMetricsHistory(series)
        (history ?: throw ServiceException("No monitoring data available yet.", null)) as T
    })
}
