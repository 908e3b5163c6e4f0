package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's vertical alignment; the real one by delegation. */
data class VerticalAlignment(val real: Alignment.Vertical) : Alignment.Vertical by real
