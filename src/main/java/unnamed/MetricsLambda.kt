/*
 * Fills a lazy grid with one usage bar per CPU core, read from metrics.cpuCores and labelled from
 * 1, so index 0 shows as Core 1.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The CPU card's grid content (kind 14): a compact usage bar per core, 56 dp high. */
class MetricsLambda(private val kind: Int) : (Any?) -> Any? {
    @JvmField var metrics: LiveMetrics? = null

    override fun invoke(scope: Any?): Any {
        // metrics must be set before the grid invokes this, or the !! throws. An empty core list
        // adds no items.
        val cores = metrics!!.cpuCores
        (scope as LazyGridScope).items(cores.size) { index ->
            Box(Modifier.height(56.dp).padding(horizontal = 4.dp)) {
                DashboardSections.usageBar("Core ${index + 1}", cores[index], true, Composer.wrap(currentComposer), 0, 0)
            }
        }
        return Unit
    }
}
