package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignment tokens, the real Alignment ones. */
object ComposeTokens {
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val startAlignment = HorizontalAlignment(Alignment.Start)
    @JvmField val START = startAlignment
    @JvmField val start = startAlignment
    @JvmField val ALIGNMENT = startAlignment
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val rowAlignment = VerticalAlignment(Alignment.Top)
}
