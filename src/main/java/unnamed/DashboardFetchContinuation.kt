/*
 * Fetches one kind of dashboard data through the pool client and maps it to app models, chosen by
 * an integer code; every query waits at most 15 seconds.
 */
package unnamed

import com.milatec.data.dashboard.AlertDto
import com.milatec.data.dashboard.AppDto
import com.milatec.data.dashboard.ServiceDto
import com.milatec.data.dashboard.SystemGeneralDto

internal object DashboardFetchContinuation {
    /**
     * Codes 0, 1 and 2 pick alerts, apps and services; any other value, including negatives, reads
     * the system config. Exceptions become a failed Result before client.mapResult receives it.
     */
    suspend fun fetch(fetchKind: Int, client: PoolService): Result<Any> = client.mapResult(
        when (fetchKind) {
            0 -> runCatching { DashboardMapper.toAlerts(client.queryList("alert.list", Array<AlertDto>::class.java, timeoutMs = 15_000).asList()) }
            1 -> runCatching {
                client.queryList("app.query", Array<AppDto>::class.java, timeoutMs = 15_000).map { dto ->
                    AppInfo(
                        id = dto.id,
                        title = dto.metadata?.title.orEmpty().ifBlank { dto.name },
                        icon = dto.metadata?.icon,
                        state = runCatching { AppState.valueOf(dto.state.uppercase()) }.getOrDefault(AppState.UNKNOWN),
                        version = dto.version,
                        latestVersion = dto.latestVersion,
                        upgradeAvailable = dto.upgradeAvailable,
                    )
                }
            }
            2 -> runCatching { DashboardMapper.toServiceStatuses(client.queryList("service.query", Array<ServiceDto>::class.java, timeoutMs = 15_000)) }
            else -> runCatching {
                // This query reads one object, not an array.
                val dto = client.queryList("system.general.config", SystemGeneralDto::class.java, timeoutMs = 15_000)
                SystemConfig(
                    timezone = dto.timezone,
                    kbdmap = dto.kbdmap,
                    uiPort = dto.uiPort,
                    uiHttpsPort = dto.uiHttpsPort,
                    uiHttpsRedirect = dto.uiHttpsRedirect,
                    uiHttpsProtocols = dto.uiHttpsProtocols,
                )
            }
        }
    )
}
