package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps

/** Adapter: the code's Apps icon, from material's extended icon set. */
object AppsIcons {
    private val apps by lazy { VectorIcon(Icons.Filled.Apps) }

    @JvmStatic fun apps() = apps
}
