package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.UiModifier.of

/** Adapter: the code's size modifiers (dp as float), the real foundation-layout ones. */
object SizeModifiers {
    @JvmField val FILL_WIDTH = UiModifier(Modifier.fillMaxWidth())
    @JvmField val FILL_HEIGHT = UiModifier(Modifier.fillMaxHeight())
    @JvmField val FILL_SIZE = UiModifier(Modifier.fillMaxSize())

    /**
     * A null modifier starts from the empty Modifier, where the real extension needs a receiver.
     */
    @JvmStatic fun height(m: Modifier?, dp: Float) = UiModifier(of(m).height(dp.dp))

    @JvmStatic fun width(m: Modifier?, dp: Float) = UiModifier(of(m).width(dp.dp))

    @JvmStatic fun size(m: Modifier?, dp: Float) = UiModifier(of(m).size(dp.dp))
}
