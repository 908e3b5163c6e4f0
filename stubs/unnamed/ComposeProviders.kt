package unnamed

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import unnamed.UiModifier.of

/** Adapter: another name the code gives its size modifiers (see SizeModifiers). */
object ComposeProviders {
    @JvmField val defaultModifier = UiModifier.NONE
    @JvmField val fillSize = SizeModifiers.FILL_SIZE
    @JvmField val fillMaxWidth = SizeModifiers.FILL_WIDTH
    @JvmField val wrapContent = UiModifier(Modifier.wrapContentHeight())

    @JvmStatic fun fillWidth(m: Modifier?) = UiModifier(of(m)).then(SizeModifiers.FILL_WIDTH)

    @JvmStatic fun height(m: Modifier?, dp: Float) = SizeModifiers.height(m, dp)

    @JvmStatic fun size(m: Modifier?, dp: Float) = SizeModifiers.size(m, dp)
}
