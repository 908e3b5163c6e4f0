/*
 * Builds I/O and temperature charts for each disk in one pool's topology, covering the last
 * windowLength seconds. Four remote queries run in order. The pool detail yields the disk names,
 * disk.query supplies type, model and serial, and reporting.netdata_graphs supplies the
 * identifiers netdata lists for the disk graph. One reporting.netdata_get_data call then fetches a
 * disk series and a disktemp series for every disk, and these are matched back to disks by
 * identifier. Any exception becomes a failed Result, which is passed through client.wrapFailure.
 */
package com.milatec.data.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardMapper
import unnamed.DiskInfo
import unnamed.NamedSeries
import unnamed.PoolService

class DiskGraphFetch(
    private val poolId: Int,
    private val windowLength: Long,
    completion: Continuation<Unit>?,
    private val client: PoolService,
) : suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val value = runCatching {
            val pool = client.fetchPoolDetail(poolId)
            val diskNames = DashboardMapper.collectDisks(pool.topology)
            // With no disks, every later query is skipped and the Result succeeds with an empty
            // list.
            if (diskNames.isEmpty()) return@runCatching emptyList<DiskInfo>()

            // Keyed by disk name for the lookups below. If two entries share a name, the last one
            // wins.
            val allDisks = client.queryList(
                methodName = "disk.query",
                payload = emptyArray<Any>(),
                responseClass = Array<DiskDto>::class.java,
                timeoutMs = 15_000L,
            ).associateBy { it.name }

            val diskGraph = client.queryList(
                methodName = "reporting.netdata_graphs",
                payload = emptyArray<Any>(),
                responseClass = Array<ReportingGraphDto>::class.java,
                timeoutMs = 15_000L,
            ).firstOrNull { it.name == "disk" }
            // If no graph named disk is reported, this list is empty and every disk falls back to
            // the built identifier.
            val identifiers = diskGraph?.identifiers.orEmpty()

            // Prefer the identifier reported by netdata; otherwise build one from the disk's details
            val identifierByDisk = diskNames.associateWith { disk ->
                identifiers.firstOrNull { it.startsWith("$disk | ") }
                    ?: run {
                        // Missing details show as a dash. For example, sda with no disk.query
                        // entry gives "sda | Type: — | Model: — | Serial: —".
                        val details = allDisks[disk]
                        "$disk | Type: ${details?.type ?: "—"} | Model: ${details?.model ?: "—"} | Serial: ${details?.serial ?: "—"}"
                    }
            }

            val now = System.currentTimeMillis() / 1000L
            // Two requests per disk, in disk order, both with the same identifier, so three disks
            // give six requests.
            val graphs = diskNames.flatMap { disk ->
                val identifier = identifierByDisk.getValue(disk)
                listOf(
                    GraphRequest(name = "disk", identifier = identifier),
                    GraphRequest(name = "disktemp", identifier = identifier),
                )
            }
            val request = NetdataRequest(
                graphs = graphs,
                query = QueryRequest(after = now - windowLength, before = now, relative = false),
            )
            val series = client.queryList(
                methodName = "reporting.netdata_get_data",
                payload = arrayOf<Any>(request.graphs, request.query),
                responseClass = Array<NetdataSeriesDto>::class.java,
                timeoutMs = 15_000L,
            ).toList()

            diskNames.map { name ->
                val disk = allDisks[name]
                val identifier = identifierByDisk.getValue(name)
                // Matching needs both the graph name and the exact identifier that was sent. A
                // disk with no matching series gets an empty I/O list.
                val io = series.firstOrNull { it.name == "disk" && it.identifier == identifier }?.let {
                    DashboardMapper.buildIoChart(it)
                }.orEmpty()
                val temperatureSeries = series.firstOrNull { it.name == "disktemp" && it.identifier == identifier }
                // A temperature series is built from column 1 only when the legend has at least
                // two entries. Otherwise the disk gets an empty temperature list.
                val temperature = temperatureSeries?.let { dto ->
                    if (dto.legend.size < 2) emptyList()
                    else listOf(NamedSeries("Temperature", DashboardMapper.toPoints(dto, 1)))
                }.orEmpty()
                // Type, model and serial stay null when disk.query had no entry for this name,
                // even though the identifier sent earlier used dashes for them.
                DiskInfo(
                    name = name,
                    type = disk?.type,
                    model = disk?.model,
                    serial = disk?.serial,
                    ioSeries = io,
                    temperatureSeries = temperature,
                )
            }
        }
        return client.wrapFailure(value)
    }
}
