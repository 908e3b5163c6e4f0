package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import unnamed.UiModifier.of

/** Adapter: another name the code gives its scope padding and materializing (see ComposeFactory). */
object LayoutKit {
    /** Padding by a Scaffold content's inner padding (the code's content scope). */
    @JvmStatic fun paddingBy(m: Modifier?, insets: Any) = UiModifier(of(m).padding((insets as Ui.Scope).real as PaddingValues))

    @JvmStatic fun materialize(composer: Composer, m: Modifier?) = Ui.materialize(composer, m)
}
