package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.UiModifier.of

/** Adapter: another name the code gives its modifiers (see ComposeFactory), with background. */
object ModifierSupport {
    @JvmStatic fun materialize(composer: Composer, m: Modifier?) = Ui.materialize(composer, m)

    @JvmStatic fun padding(m: Modifier?, horizontal: Float, vertical: Float, defaults: Int) =
        ComposeFactory.padding(m, horizontal, vertical, defaults)

    @JvmStatic fun background(m: Modifier?, color: Long, shape: Shape) = UiModifier(of(m).background(Color(color.toULong()), shape))
}
