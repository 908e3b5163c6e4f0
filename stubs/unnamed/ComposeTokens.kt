package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignment tokens, the real Alignment ones. */
object ComposeTokens {
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
}
