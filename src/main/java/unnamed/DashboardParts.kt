/*
 * Draws the dashboard chrome and home with Material 3. This covers a top app bar whose menu button
 * runs the given Producer, and a scrolling column holding an optional banner and four
 * DashboardSections calls. It also covers a card layout with an optional click action, the
 * navigation drawer and the local-network warning text. Labels and icons come from ContentSwitcher
 * by number through part. The drawer keeps no state of its own: it writes the page MutableStates
 * on DrawerContent and closes itself through DashboardSections.closeDrawer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The dashboard's own composables that DialogParts, CardContent, DrawerContent and OverlayContent hand on to. */
@OptIn(ExperimentalMaterial3Api::class)
object DashboardParts {
    /**
     * Lazy, so the placeholder is built the first time the drawer's Alerts item draws, then reused
     * on every recomposition.
     */
    private val alertsIcon by lazy { PlaceholderIcon.named("Alerts") }

    /** One of ContentSwitcher's labels or icons. */
    @Composable
    private fun part(kind: Int) {
        // A new ContentSwitcher is made on each call and invoked with the wrapped current composer
        // and 0 flags.
        ContentSwitcher(kind).invoke(Composer.wrap(currentComposer), 0)
    }

    @JvmStatic @Composable
    fun topBar(serverName: String?, onOpenMenu: Producer) {
        // A null serverName shows as an empty title.
        TopAppBar(
            title = { Text(serverName.orEmpty()) },
            navigationIcon = { IconButton({ onOpenMenu.provide() }) { part(28) } },
        )
    }

    /** The home: the banner if any, then the System, CPU, Memory and Pools & Storage sections; the last three open their pages. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun home(padding: PaddingValues, state: DashboardUiState, banner: ((Any?, Any?) -> Any?)?, onRetry: Producer, onSelectPage: (Any?) -> Any?) {
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One wrapped composer is shared by the banner and all four section calls.
            val composer = Composer.wrap(currentComposer)
            banner?.invoke(composer, 0)
            // open(MetricKind.CPU) gives a Producer that calls onSelectPage(MetricKind.CPU); new
            // Producers are built on each recomposition.
            val open = { page: MetricKind -> Producer { onSelectPage.invoke(page) } }
            // The System section gets onRetry, alongside its loading flag and error, in place of a
            // page opener.
            DashboardSections.systemSection(state.systemInfo, state.isLoadingSystemInfo, state.systemInfoError, onRetry, composer, 0)
            DashboardSections.cpuSection(state.systemInfo, state.liveMetrics, open(MetricKind.CPU), composer, 0)
            DashboardSections.memorySection(state.systemInfo, state.liveMetrics, open(MetricKind.MEMORY), composer, 0)
            DashboardSections.poolsAndStorageSection(state.pools, state.isLoadingPools, state.poolsError, open(MetricKind.POOLS), composer, 0)
        }
    }

    /** A section card's body: its icon and title (with the graph icon when it opens a page), then its content. */
    @JvmStatic @Composable
    fun sectionCard(title: String, icon: ContentSlot, onClick: Producer?, content: ContentSlot) {
        // clickable comes before padding, so the whole padded card takes the click; without
        // onClick the card has no click handling at all.
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick.provide() } else Modifier).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon.invoke(currentComposer, 0)
                Spacer(Modifier.width(12.dp))
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                if (onClick != null) part(29)
            }
            Spacer(Modifier.height(12.dp))
            content.invoke(currentComposer, 0)
        }
    }

    /**
     * The drawer: Dashboard (home, reloaded), Alerts, Storage, Reporting, Apps and System open their
     * page in place of the one shown; Logout signs out. Each closes the drawer.
     */
    @JvmStatic @Composable
    fun drawer(nav: DrawerContent) {
        // Each item first resets every page: the three flags go false, and selection and detail go
        // null. Only then is the chosen state set, so at most one page is open afterwards.
        // Example: Storage clears detail, then sets it to MetricKind.POOLS.
        fun open(page: MutableState?, value: Any?) {
            for (open in listOf(nav.alertsOpen, nav.appsOpen, nav.systemOpen)) open.setValue(false)
            nav.selection.setValue(null)
            nav.detail.setValue(null)
            page?.setValue(value)
            DashboardSections.closeDrawer(nav.scope, nav.drawer)
        }
        ModalDrawerSheet {
            Spacer(Modifier.height(12.dp))
            // Each Triple holds the ContentSwitcher number for the label, the destination that
            // marks the item selected, and its click; the icon uses the next number, e.g.
            // Storage's label 9 and icon 10.
            val items = listOf(
                Triple(19, NavDestination.DASHBOARD) { open(null, null); nav.onRefresh.provide() },
                Triple(8, null) { open(nav.alertsOpen, true) },
                Triple(9, NavDestination.STORAGE) { open(nav.detail, MetricKind.POOLS) },
                Triple(11, NavDestination.REPORTING) { open(nav.detail, MetricKind.CPU) },
                Triple(13, NavDestination.APPS) { open(nav.appsOpen, true) },
                Triple(15, NavDestination.SYSTEM) { open(nav.systemOpen, true) },
                Triple(17, null) { DashboardSections.closeDrawer(nav.scope, nav.drawer); nav.onSignOut.provide() },
            )
            // Alerts and Logout have a null destination, so neither is ever shown selected; Logout
            // leaves the page states as they are.
            for ((label, destination, onClick) in items) {
                NavigationDrawerItem(
                    label = { part(label) },
                    selected = destination != null && destination == nav.destination,
                    onClick = { onClick() },
                    // Alerts' slot (ContentSwitcher 7) draws nothing: its art is missing, so a placeholder shows.
                    icon = { if (label == 8) Icon(alertsIcon.real, null) else part(label + 1) },
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            }
        }
    }

    /** The banner asking for local network access, without which the server can't be reached. */
    @JvmStatic @Composable
    fun localNetworkBanner() {
        // Text only, with no action, drawn in the theme's error color.
        Text(
            "The server can't be reached: allow this app to access devices on your local network.",
            color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium,
        )
    }
}
