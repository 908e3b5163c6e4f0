package unnamed

import androidx.compose.ui.Modifier

/** Adapter: another name the code gives its size modifiers (see SizeModifiers). */
object SizeKt {
    @JvmField val fillMaxWidth = SizeModifiers.FILL_WIDTH
    @JvmField val fillMaxSize = SizeModifiers.FILL_SIZE

    @JvmStatic fun height(m: Modifier?, dp: Float) = SizeModifiers.height(m, dp)
}
