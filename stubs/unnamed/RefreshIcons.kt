package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

/** Adapter: the code's refresh icon, the real material one. */
object RefreshIcons {
    @JvmStatic fun refresh() = VectorIcon(Icons.Filled.Refresh)
}
