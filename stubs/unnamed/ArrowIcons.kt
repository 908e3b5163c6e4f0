package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** Adapter: the code's back-arrow icon, the real material one. */
object ArrowIcons {
    @JvmStatic fun arrowBack() = VectorIcon(Icons.AutoMirrored.Filled.ArrowBack)
}
