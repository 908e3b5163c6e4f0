package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Adapter: the code's solid-colour brush (packed colour), holding the real SolidColor. */
open class SolidBrush(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}
