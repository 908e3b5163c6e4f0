/*
 * Composes the system settings page: a scaffold with back and refresh actions over a scrolling
 * column of collapsible cards for general, network, boot and services data. Each data card hands
 * its data, loading flag and error to a content lambda chosen by kind, which is run with the
 * code's composer; the boot and network bodies lay out key-value rows. The services card keeps two
 * remembered Callbacks of pending switch values keyed by service id. The switch handlers fill
 * them, each recomposition turns them into a list of changes, and Save passes that list on and
 * clears them.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The bodies of the system page's parts that MathUtils hands on to. */
object SettingsParts {
    /**
     * The page: loads on entry, then one collapsible card per section. The services' switches
     * record changes in two [Callback]s until Save hands them on as [ServiceChange]s.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    fun settingsScreen(state: DashboardUiState, onLoad: Producer, onSave: (Any?) -> Any?, back: Producer, modifier: Modifier?) {
        // Keyed on Unit, the load runs once when the page enters composition, not on each
        // recomposition; the refresh button calls the same loader afterwards.
        LaunchedEffect(Unit) { onLoad.provide() }
        // Both maps are remembered, so pending switch values survive recomposition; they are not
        // saveable, so they are lost when the page leaves composition.
        val enableChanges = remember { Callback() }
        val runningChanges = remember { Callback() }
        Scaffold(
            modifier ?: Modifier,
            topBar = {
                TopAppBar(
                    { Text("System") },
                    navigationIcon = { IconButton({ back.provide() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                    actions = { IconButton({ onLoad.provide() }) { Icon(Icons.Filled.Refresh, "Refresh system settings") } },
                )
            },
        ) { padding ->
            Column(
                Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                Arrangement.spacedBy(16.dp),
            ) {
                // Each kind number selects the case ComposeContentLambda composes for that
                // section, and the loading flag travels in its showEmptyState field.
                section("General") { content(sectionContent(5, state.systemGeneral, state.isLoadingSystemGeneral, state.systemGeneralError)) }
                section("Network") { content(sectionContent(6, state.networkInfo, state.isLoadingNetworkInfo, state.networkInfoError)) }
                section("Boot") { content(sectionContent(4, state.bootInfo, state.isLoadingBootInfo, state.bootInfoError)) }
                section("Services") {
                    val services = state.services
                    // A new ServicesPanel is built on every recomposition, but it always receives
                    // the same two remembered Callbacks. Its remembered switch handlers therefore
                    // keep writing into the maps this page reads.
                    content(ServicesPanel().also {
                        it.services = services
                        it.saving = state.isSavingServices
                        it.enableChanges = enableChanges
                        it.runningChanges = runningChanges
                        it.saveErrors = state.serviceSaveErrors
                        it.loading = state.isLoadingServices
                        it.message = state.servicesError
                    })
                    // A change is kept only where a pending value differs from the service's
                    // current one. For example, a service that is enabled and not running, with
                    // pending enable true and running true, yields ServiceChange(service, null,
                    // true). Null services give an empty list, which keeps Save disabled.
                    val changes = services.orEmpty().map { it as ServiceStatus }.mapNotNull { service ->
                        val enable = enableChanges[service.id]?.takeIf { it != service.enabled }
                        val running = runningChanges[service.id]?.takeIf { it != service.running }
                        if (enable == null && running == null) null else ServiceChange(service, enable, running)
                    }
                    Spacer(Modifier.height(8.dp))
                    Button(
                        {
                            // The list handed on is the one built in this composition. The maps
                            // are cleared after onSave returns, so the switches fall back to the
                            // services' own values.
                            onSave.invoke(changes)
                            enableChanges.clear()
                            runningChanges.clear()
                        },
                        enabled = changes.isNotEmpty() && !state.isSavingServices,
                    ) { Text(if (state.isSavingServices) "Saving\u2026" else "Save") }
                }
            }
        }
    }

    /** A card whose title row opens and closes it. */
    @Composable
    private fun section(title: String, content: @Composable () -> Unit) {
        // rememberSaveable keeps each card's open state across configuration changes, and every
        // card starts open.
        var expanded by rememberSaveable { mutableStateOf(true) }
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Row(Modifier.fillMaxWidth().clickable { expanded = !expanded }, verticalAlignment = Alignment.CenterVertically) {
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, if (expanded) "Collapse" else "Expand")
                }
                if (expanded) {
                    Spacer(Modifier.height(8.dp))
                    content()
                }
            }
        }
    }

    /** A section's data, or its loading state, or its error: ComposeContentLambda's case [kind]. */
    private fun sectionContent(kind: Int, data: Any?, loading: Boolean, error: String?) =
        ComposeContentLambda(kind).also { it.content = data; it.showEmptyState = loading; it.message = error }

    /** The code's content lambda, composed here with the code's composer. */
    @Composable
    private fun content(lambda: (Any?, Any?) -> Any?) {
        // With 0 as changed, ServicesPanel's check (changed & 3) != 2 holds, so its body composes
        // instead of skipping.
        lambda.invoke(Composer.wrap(currentComposer), 0)
    }

    @JvmStatic @Composable
    fun bootInfo(info: BootInfo) {
        row("Pool", info.name)
        row("Status", info.status)
        row("Used", ComponentBase.formatBytes(info.allocated) + " / " + ComponentBase.formatBytes(info.size))
        // The scrub row appears only when both a scan and its end time are present.
        info.scan?.endTime?.let { row("Last scrub", date(it)) }
        for (environment in info.environments) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // An active environment shows Active even if it is also activated. An inactive but
            // activated one shows Active on reboot, and any other shows an empty value.
            row(environment.id, if (environment.active) "Active" else if (environment.activated) "Active on reboot" else "")
            environment.created?.let { row("Created", date(it)) }
            row("Size", ComponentBase.formatBytes(environment.usedBytes))
        }
    }

    @JvmStatic @Composable
    fun networkInfo(info: NetworkInfo) {
        row("Hostname", info.hostname)
        row("Domain", info.domain)
        // Gateway rows are skipped when null. Nameservers join into one comma-separated value,
        // which is empty when there are none.
        info.ipv4Gateway?.let { row("IPv4 gateway", it) }
        info.ipv6Gateway?.let { row("IPv6 gateway", it) }
        row("Nameservers", info.nameservers.joinToString(", "))
        for (item in info.interfaces) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            row(item.name, if (item.linkUp) "Up" else "Down")
            row("Type", item.type.orEmpty())
            row("DHCP", if (item.dhcp) "Yes" else "No")
            // Each address gets its own row labelled Address, using its toString.
            item.addresses.forEach { row("Address", it.toString()) }
        }
    }

    @JvmStatic @Composable
    fun serviceList(
        services: List<*>, enableChanges: Callback, runningChanges: Callback, enabled: Boolean, saveErrors: List<*>,
        onEnableChange: (Any?, Any?) -> Any?, onRunningChange: (Any?, Any?) -> Any?,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Service", Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
            Text("Start on boot", style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.padding(horizontal = 8.dp))
            Text("Running", style = MaterialTheme.typography.labelMedium)
        }
        for (service in services.map { it as ServiceStatus }) {
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
                Text(service.label, Modifier.weight(1f))
                // A switch shows the pending value when one is recorded and the service's own
                // value otherwise. Toggling only records a value through the handler, and the
                // single enabled flag disables both switches together.
                Switch(enableChanges[service.id] ?: service.enabled, { onEnableChange.invoke(service, it) }, enabled = enabled)
                Switch(runningChanges[service.id] ?: service.running, { onRunningChange.invoke(service, it) }, enabled = enabled)
            }
        }
        // Save errors are listed below the services in the error colour, one line each, using
        // toString.
        for (error in saveErrors) {
            Text(error.toString(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }

    @Composable
    private fun row(label: String, value: String) = DashboardSections.keyValueRow(label, value, Composer.wrap(currentComposer), 0)

    /**
     * formatDate gets whole seconds; integer division drops the remainder, so 1999 ms becomes
     * second 1.
     */
    private fun date(millis: Long) = ChartFormatters.formatDate(millis / 1000)
}
