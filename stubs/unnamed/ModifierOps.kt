package unnamed

import androidx.compose.ui.Modifier

/** Adapter: another name the code gives its modifiers and border (see ComposeFactory). */
object ModifierOps {
    @JvmStatic fun materialize(composer: Composer, m: Modifier?) = Ui.materialize(composer, m)

    @JvmStatic fun padding(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        ComposeFactory.paddingEach(m, start, top, end, bottom, defaults)

    @JvmStatic fun borderStroke(width: Float, color: Long) = BorderStroke(width, color)
}
