package unnamed

import androidx.compose.ui.graphics.RectangleShape

/** Adapter: the code's rectangle shape, the real one. */
object MathUtils {
    @JvmField val RECTANGLE = CornerShape(RectangleShape)
    @JvmField val rectangle = RECTANGLE
}
