package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material.icons.filled.Storage

/** Adapter: the code's Storage and graph icons, from material's extended icon set. */
object ChartIcons {
    private val storage by lazy { VectorIcon(Icons.Filled.Storage) }
    private val graph by lazy { VectorIcon(Icons.AutoMirrored.Filled.ShowChart) }

    @JvmStatic fun storage() = storage
    @JvmStatic fun graph() = graph
}
