/*
 * Runs one of several suspend tasks chosen by kind: loading boot-pool state, loading network
 * settings with interfaces, starting four dashboard loads and merging their results into a view
 * model's UI state, applying a service enable/run change, or logging in and then setting a
 * connection option. Each constructor fills only the captured slots its task reads and leaves the
 * rest null, so a kind must be paired with the constructor that supplies those slots. The two
 * loaders wrap their remote calls in runCatching and hand the Result to the API client's
 * mapResult.
 */
package unnamed

import com.milatec.data.dashboard.BootEnvironmentDto
import com.milatec.data.dashboard.BootPoolDto
import com.milatec.data.dashboard.InterfaceDto
import com.milatec.data.dashboard.NetworkConfigurationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Suspend block shared by several coroutine tasks; [kind] selects the task and the
 * captured values it works on.
 */
class DashboardDataLoader : suspend (Any?) -> Any? {

    /**
     * Branch selector for invoke: 3 to 6 pick the named tasks, and any other value falls through
     * to connectAndConfigure.
     */
    private val kind: Int
    /**
     * Untyped slots that each task casts to what it needs; only connectAndConfigure reads first
     * and second.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fills only fifth, which is the single slot read by kinds 3, 4 and 5.
     */
    constructor(fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = null
        this.third = null
        this.fourth = null
        this.fifth = fifth
    }

    /**
     * Leaves first and second null, so only tasks that read third to fifth fit this constructor.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = null
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes kind at 6 and puts the change in fourth and the view model in fifth, matching the
     * casts in applyServiceChange.
     */
    constructor(change: ServiceChange, viewModel: DashboardViewModel) {
        this.kind = 6
        this.first = null
        this.second = null
        this.third = null
        this.fourth = change
        this.fifth = viewModel
    }

    /**
     * Only kind 5 uses the receiver, which must be a CoroutineScope to start child tasks; the
     * other kinds ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        3 -> loadBootPool()
        4 -> loadNetworkSummary()
        5 -> loadDashboard(receiver as CoroutineScope)
        6 -> applyServiceChange()
        else -> connectAndConfigure()
    }

    private suspend fun loadBootPool(): Any? {
        val api = fifth as ApiClient
        val result = runCatching {
            // The two calls run one after the other, so if the first throws, the environment query
            // is never made and runCatching holds the exception.
            val pool = api.call("boot.get_state", BootPoolDto::class.java, arrayOf(), 15000L) as BootPoolDto
            val environments = api.call(
                "boot.environment.query",
                Array<BootEnvironmentDto>::class.java,
                arrayOf(),
                15000L
            ) as Array<BootEnvironmentDto>
            val name = pool.name
            val status = pool.status
            val healthy = pool.healthy
            val size = pool.size
            val allocated = pool.allocated
            val scan = pool.scan
            val scanInfo = if (scan != null) {
                val end = Timestamps.parseMillis(scan.endTime)
                val start = Timestamps.parseMillis(scan.startTime)
                val function = scan.function
                val state = scan.state
                // Duration is end minus start, clamped at zero: start 1000 and end 4000 give 3000,
                // while end before start gives 0; it is null if either time fails to parse.
                val duration = if (end != null && start != null) (end - start).coerceAtLeast(0L) else null
                // A missing error count is reported as 0.
                ScanInfo(function, state, end, duration, scan.errors ?: 0)
            } else {
                null
            }
            val bootEnvironments = environments.map { dto ->
                BootEnvironmentInfo(
                    dto.id,
                    dto.active,
                    dto.activated,
                    Timestamps.parseMillis(dto.created),
                    dto.usedBytes
                )
            }
            BootPoolInfo(name, status, healthy, size, allocated, scanInfo, bootEnvironments)
        }
        return api.mapResult(result)
    }

    private suspend fun loadNetworkSummary(): Any? {
        val api = fifth as ApiClient
        val result = runCatching {
            val config = api.call(
                "network.configuration.config",
                NetworkConfigurationDto::class.java,
                arrayOf(),
                15000L
            ) as NetworkConfigurationDto
            val interfaces = api.call(
                "interface.query",
                Array<InterfaceDto>::class.java,
                arrayOf(),
                15000L
            ) as Array<InterfaceDto>
            val hostname = config.hostname
            val domain = config.domain
            // A blank gateway becomes null, so empty and absent values look the same downstream.
            val ipv4Gateway = config.ipv4Gateway?.takeUnless { it.isBlank() }
            val ipv6Gateway = config.ipv6Gateway?.takeUnless { it.isBlank() }
            // Keeps up to three nameservers in order, dropping null and blank ones: ("a", "",
            // null) yields ["a"].
            val nameservers = listOfNotNull(config.nameserver1, config.nameserver2, config.nameserver3)
                .filterNot { it.isBlank() }
            val interfaceInfos = interfaces.map { dto ->
                val linkUp = dto.state?.linkState == "LINK_STATE_UP"
                val ipv4Dhcp = dto.ipv4Dhcp
                // Each alias becomes "address/netmask", e.g. netmask 24 gives a "/24" suffix; a
                // missing state or alias list gives no addresses.
                val addresses = (dto.state?.aliases ?: emptyList()).map { alias ->
                    alias.address + "/" + alias.netmask
                }
                NetworkInterfaceInfo().also { it.name = dto.name; it.type = dto.type; it.linkUp = linkUp; it.dhcp = ipv4Dhcp; it.addresses = ArrayList(addresses) }
            }
            NetworkSummary(hostname, domain, ipv4Gateway, ipv6Gateway, nameservers, interfaceInfos)
        }
        return api.mapResult(result)
    }

    private suspend fun loadDashboard(scope: CoroutineScope) {
        val viewModel = fifth as DashboardViewModel
        // All four tasks start before any await, so they run concurrently; awaiting in this fixed
        // order applies the UI updates in this order even if a later task finishes first. Each
        // outcome either stores its value or its error message, and both paths clear that
        // section's loading flag.
        val overviewTask = scope.async(block = DashboardLoadTask(viewModel, null, 5))
        val networkTask = scope.async(block = DashboardLoadTask(viewModel, null, 6))
        val bootPoolTask = scope.async(block = DashboardLoadTask(viewModel, null, 4))
        val entriesTask = scope.async(block = DashboardLoadTask(viewModel, null, 7))

        (overviewTask.await() as Result<*>)
            .onSuccess { overview ->
                viewModel.uiState.update { it.copy(systemGeneral = overview as SystemConfig, isLoadingSystemGeneral = false) }
            }
            .onFailure { error ->
                viewModel.uiState.update { it.copy(isLoadingSystemGeneral = false, systemGeneralError = error.message) }
            }

        (networkTask.await() as Result<*>)
            .onSuccess { network ->
                viewModel.uiState.update { it.copy(networkInfo = network as NetworkSummary, isLoadingNetworkInfo = false) }
            }
            .onFailure { error ->
                viewModel.uiState.update { it.copy(isLoadingNetworkInfo = false, networkInfoError = error.message) }
            }

        (bootPoolTask.await() as Result<*>)
            .onSuccess { bootPool ->
                viewModel.uiState.update { it.copy(bootInfo = bootPool as BootPoolInfo, isLoadingBootInfo = false) }
            }
            .onFailure { error ->
                viewModel.uiState.update { it.copy(isLoadingBootInfo = false, bootInfoError = error.message) }
            }

        (entriesTask.await() as Result<*>)
            .onSuccess { entries ->
                viewModel.uiState.update { it.copy(services = entries as List<*>, isLoadingServices = false) }
            }
            .onFailure { error ->
                viewModel.uiState.update { it.copy(isLoadingServices = false, servicesError = error.message) }
            }
    }

    /**
     * Returns null when every requested change succeeds, otherwise one "label: message" line for
     * display.
     */
    private suspend fun applyServiceChange(): String? {
        val change = fourth as ServiceChange
        val viewModel = fifth as DashboardViewModel
        val result = runCatching {
            val enabled = change.enabled
            // Enabled is applied first and skipped when null; if it fails, the running change is
            // never tried.
            if (enabled != null) {
                viewModel.api.setServiceEnabled(change.service.id, enabled).getOrThrow()
            }
            // With no running change the block ends early with null, which still counts as
            // success.
            val running = change.running ?: return@runCatching null
            viewModel.api.setServiceRunning(change.service.name, running).getOrThrow()
            Unit
        }
        val error = result.exceptionOrNull() ?: return null
        val message = error.message
        // Falls back to fixed text when the exception carries no message.
        return change.service.label + ": " + (message ?: "Unknown error.")
    }

    private suspend fun connectAndConfigure(): Any? {
        val connectionManager = first as NasManager
        val connection = second as JsonRpcClient
        // Login must finish before set_options is sent; third, fourth and fifth are passed as
        // strings in that order.
        connectionManager.login(connection, third as String, fourth as String, fifth as String)
        return try {
            // The result of this call becomes the task's result.
            connection.callMethod("core.set_options", listOf(mapOf("legacy_jobs" to false)), false)
        } catch (e: RpcException) {
            // -32601: the server does not know the method, so there is nothing to configure
            if (e.code != -32601) {
                // Any other RPC error code propagates to the caller.
                throw e
            }
            Unit
        }
    }
}
