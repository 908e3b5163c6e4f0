package unnamed

/*
 * The display models the dashboard's fetches and DashboardMapper produce and its screens read.
 * Fields are JVM fields: the Java mapper writes them and the Java screens read them.
 */

enum class AlertLevel { INFO, NOTICE, WARNING, ERROR, CRITICAL, ALERT, EMERGENCY, UNKNOWN }

enum class AppState { RUNNING, DEPLOYING, STOPPING, STOPPED, CRASHED, UNKNOWN }

/** A job's state; the update poll reads it by ordinal (2 done, 3 and 4 failed, else waiting). */
enum class TaskState { WAITING, RUNNING, SUCCESS, FAILED, ABORTED, UNKNOWN }

data class AppInfo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val icon: String?,
    @JvmField val state: AppState,
    @JvmField val version: String,
    @JvmField val latestVersion: String?,
    @JvmField val upgradeAvailable: Boolean,
) {
    val updateAvailable get() = upgradeAvailable
}

data class ServiceStatus(
    @JvmField var id: Int = 0,
    @JvmField var service: String = "",
    @JvmField var label: String = "",
    @JvmField var running: Boolean = false,
    @JvmField var enabled: Boolean = false,
) {
    val name get() = service
}

/** A change asked for on the settings screen; null leaves that side of the service as it is. */
data class ServiceChange(val service: ServiceStatus, val enabled: Boolean?, val running: Boolean?)

data class SystemConfig(
    @JvmField val timezone: String,
    @JvmField val kbdmap: String,
    @JvmField val uiPort: Int,
    @JvmField val uiHttpsPort: Int,
    @JvmField val uiHttpsRedirect: Boolean,
    @JvmField val uiHttpsProtocols: List<String>,
) {
    // The names the system page reads.
    @JvmField val keyboard = kbdmap
    @JvmField val httpPort = uiPort
    @JvmField val httpsPort = uiHttpsPort
    @JvmField val httpsRedirect = uiHttpsRedirect
    @JvmField val httpsProtocols = uiHttpsProtocols
}

data class SystemInfo(
    @JvmField val version: String,
    @JvmField val model: String?,
    @JvmField val manufacturer: String?,
    @JvmField val physicalCores: Int?,
    @JvmField val threads: Int?,
    @JvmField val totalMemory: Long?,
    @JvmField val uptimeSeconds: Long?,
    @JvmField val loadAverage: List<Double>,
) {
    // The 1, 5 and 15 minute averages, as the system card reads them.
    @JvmField val loadAverage1 = loadAverage.getOrElse(0) { 0.0 }
    @JvmField val loadAverage5 = loadAverage.getOrElse(1) { 0.0 }
    @JvmField val loadAverage15 = loadAverage.getOrElse(2) { 0.0 }
}

data class PoolSummary(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val status: String,
    @JvmField val healthy: Boolean,
    @JvmField val statusDetail: String?,
    @JvmField val size: Long,
    @JvmField val allocated: Long,
    @JvmField val free: Long,
    @JvmField val fragmentation: Int?,
) {
    // The name the pools card reads.
    @JvmField val message = statusDetail
}

data class ScanInfo(
    @JvmField val function: String?,
    @JvmField val state: String?,
    @JvmField val endTime: Long?,
    @JvmField val duration: Long?,
    @JvmField val errors: Int,
)

data class VDevSummary(
    @JvmField var type: String = "",
    @JvmField var count: Int = 0,
    @JvmField var replicas: Int = 0,
    @JvmField var size: Long = 0,
)

data class PoolDetail(
    @JvmField var vdevs: List<VDevSummary> = emptyList(),
    @JvmField var size: Long = 0,
    @JvmField var scan: ScanInfo? = null,
    @JvmField var diskCount: Int = 0,
)

data class DataPoint(@JvmField val timestamp: Long, @JvmField val value: Double)

data class NamedSeries(@JvmField val label: String, @JvmField val points: List<DataPoint>)

data class DiskInfo(
    @JvmField val name: String,
    @JvmField val type: String?,
    @JvmField val model: String?,
    @JvmField val serial: String?,
    @JvmField val ioSeries: List<NamedSeries>,
    @JvmField val temperatureSeries: List<NamedSeries>,
)

data class LiveMetrics(
    @JvmField var cpuLoad: Double = 0.0,
    @JvmField var cpuCores: List<Double> = emptyList(),
    @JvmField var memoryAvailable: Long = 0,
    @JvmField var arcSize: Long = 0,
)

data class MetricsHistory(
    @JvmField var cpu: List<DataPoint> = emptyList(),
    @JvmField var memory: List<DataPoint> = emptyList(),
    @JvmField var arc: List<DataPoint> = emptyList(),
)

data class CpuPageHistory(
    @JvmField var usage: List<NamedSeries> = emptyList(),
    @JvmField var temperatures: List<NamedSeries> = emptyList(),
    @JvmField var loadAverages: List<NamedSeries> = emptyList(),
)

data class BootEnvironmentInfo(
    @JvmField val id: String,
    @JvmField val active: Boolean,
    @JvmField val activated: Boolean,
    @JvmField val created: Long?,
    @JvmField val usedBytes: Long,
)

data class BootInfo(
    @JvmField val name: String,
    @JvmField val status: String,
    @JvmField val healthy: Boolean,
    @JvmField val size: Long,
    @JvmField val allocated: Long,
    @JvmField val scan: ScanInfo?,
    @JvmField val environments: List<BootEnvironmentInfo>,
)

typealias BootPoolInfo = BootInfo

data class NetworkInfo(
    @JvmField val hostname: String,
    @JvmField val domain: String,
    @JvmField val ipv4Gateway: String?,
    @JvmField val ipv6Gateway: String?,
    @JvmField val nameservers: List<String>,
    @JvmField val interfaces: List<NetworkInterfaceInfo>,
)

typealias NetworkSummary = NetworkInfo

/** A job's progress as core.get_jobs reports it. */
class StatusHolder {
    @JvmField var state: TaskState = TaskState.UNKNOWN
    @JvmField var percent: Int? = null
    @JvmField var error: String? = null
    val status get() = state
    val message get() = error
}
