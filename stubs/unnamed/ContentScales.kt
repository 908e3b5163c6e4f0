package unnamed

import androidx.compose.ui.layout.ContentScale

/** Adapter: the code's content scale, the real one. */
object ContentScales {
    @JvmField val fit = ContentScale.Fit
}
