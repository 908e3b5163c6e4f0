package unnamed

import androidx.compose.ui.graphics.Color

/** Adapter: the code's colour values and alpha copy, on the real Color (packed longs). */
object ColorValues {
    @JvmField val transparent = Color.Transparent.value.toLong()
    @JvmField val unspecified = Color.Unspecified.value.toLong()

    @JvmStatic fun withAlpha(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
