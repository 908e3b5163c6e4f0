package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Adapter: the code's border (dp as float, packed colour), holding the real BorderStroke. */
class BorderStroke(width: Float, color: Long) {
    @JvmField val real = androidx.compose.foundation.BorderStroke(width.dp, Color(color.toULong()))
}
