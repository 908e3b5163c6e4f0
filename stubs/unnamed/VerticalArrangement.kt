package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Adapter: the code's vertical arrangement; the real one by delegation. */
data class VerticalArrangement(val real: Arrangement.Vertical) : Arrangement.Vertical by real
