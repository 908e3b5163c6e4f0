package unnamed

import androidx.compose.ui.Modifier

/** Adapter: another name the code gives its size modifiers (see SizeModifiers). */
object Sizing {
    @JvmField val FILL_MAX_WIDTH = SizeModifiers.FILL_WIDTH
    @JvmField val FILL_MAX_SIZE = SizeModifiers.FILL_SIZE

    @JvmStatic fun height(m: Modifier?, dp: Float) = SizeModifiers.height(m, dp)

    @JvmStatic fun width(m: Modifier?, dp: Float) = SizeModifiers.width(m, dp)

    @JvmStatic fun size(m: Modifier?, dp: Float) = SizeModifiers.size(m, dp)
}
