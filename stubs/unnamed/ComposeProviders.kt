package unnamed

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import unnamed.UiModifier.of

/** Adapter: another name the code gives its size modifiers (see SizeModifiers). */
object ComposeProviders {
    @JvmField val wrapContent = UiModifier(Modifier.wrapContentHeight())

    @JvmStatic fun fillWidth(m: Modifier?) = UiModifier(of(m)).then(SizeModifiers.FILL_WIDTH)
}
