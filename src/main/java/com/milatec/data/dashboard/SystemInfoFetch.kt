/*
 * Fetches system.info through the pool service and reshapes it into the SystemInfo the dashboard's
 * system card shows. Any failure from the query or the mapping is caught by runCatching and handed
 * to client.wrapFailure as the Result.
 */
package com.milatec.data.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.PoolService
import unnamed.SystemInfo

/** system.info, as the dashboard's system card shows it. */
class SystemInfoFetch(
    private val client: PoolService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<SystemInfo> {
    override suspend fun invoke(scope: CoroutineScope): Result<SystemInfo> = client.wrapFailure(runCatching {
        val dto = client.queryList("system.info", SystemInfoDto::class.java)
        // The DTO's cores become threads, uptime is truncated to whole seconds (3600.9 gives
        // 3600), and a missing loadavg becomes an empty list.
        SystemInfo(
            version = dto.version,
            model = dto.model,
            manufacturer = dto.manufacturer,
            physicalCores = dto.physicalCores,
            threads = dto.cores,
            totalMemory = dto.physmem,
            uptimeSeconds = dto.uptimeSeconds?.toLong(),
            loadAverage = dto.loadavg.orEmpty(),
        )
    })
}
