package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** Adapter: the code's vector icon, holding the real ImageVector. */
class VectorIcon(@JvmField val real: ImageVector)
