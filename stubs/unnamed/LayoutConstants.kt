package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignment constants, the real Alignment ones. */
object LayoutConstants {
    @JvmField val START = HorizontalAlignment(Alignment.Start)
    @JvmField val TOP = VerticalAlignment(Alignment.Top)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
}
