package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.UiModifier.of

/** Adapter: the code's padding and scope modifiers and modifier materializing, the real ones. */
object ComposeFactory {
    @JvmStatic fun padding(m: Modifier?, all: Float) = UiModifier(of(m).padding(all.dp))

    /** Horizontal and vertical padding; defaults are 0 dp, which the code passes too. */
    @JvmStatic fun padding(m: Modifier?, horizontal: Float, vertical: Float, defaults: Int) =
        UiModifier(of(m).padding(horizontal.dp, vertical.dp))

    @JvmStatic fun paddingEach(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        UiModifier(of(m).padding(start.dp, top.dp, end.dp, bottom.dp))

    /** In the code's content scope: centred in a Box's scope, or padded by a Scaffold's inner padding. */
    @JvmStatic fun withinScope(m: Modifier?, scope: Any) = when (val s = (scope as Ui.Scope).real) {
        is BoxScope -> UiModifier(with(s) { of(m).align(Alignment.Center) })
        else -> UiModifier(of(m).padding(s as PaddingValues))
    }

    @JvmStatic fun align(m: Modifier?, scope: Any) = withinScope(m, scope)

    @JvmStatic fun materialize(composer: Composer, m: Modifier?) = Ui.materialize(composer, m)

    @JvmStatic fun materializeModifier(composer: Composer, m: Modifier?) = materialize(composer, m)

    @JvmStatic fun modifier(composer: Composer, m: Modifier?) = materialize(composer, m)

    @JvmStatic fun withInsets(composer: Composer, m: Modifier?) = materialize(composer, m)
}
