package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignments for the apps screen, the real Alignment ones. */
object UiConstants {
    @JvmField val iconAlignment = Alignment.Center
    @JvmField val boxAlignment = Alignment.CenterStart
    @JvmField val columnAlignment = Alignment.Start
    @JvmField val headerRowAlignment = Alignment.CenterVertically
    @JvmField val itemRowAlignment = headerRowAlignment
}
