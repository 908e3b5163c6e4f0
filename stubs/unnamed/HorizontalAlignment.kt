package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's horizontal alignment; the real one by delegation. */
data class HorizontalAlignment(val real: Alignment.Horizontal) : Alignment.Horizontal by real
