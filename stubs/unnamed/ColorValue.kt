package unnamed

import androidx.compose.ui.graphics.Color

/** Adapter: the code's boxed colour (a packed long, as the real Color holds it). */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val black = Color.Black.value.toLong()

        @JvmStatic fun of(value: Long) = ColorValue(value)

        /** A real boxed Color, as a composition local holds it. */
        @JvmStatic fun ofBoxed(color: Any) = ColorValue((color as Color).value.toLong())
    }
}
