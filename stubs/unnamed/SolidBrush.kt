package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Adapter: Compose's SolidColor brush for the code's packed colour. */
class SolidBrush(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}
