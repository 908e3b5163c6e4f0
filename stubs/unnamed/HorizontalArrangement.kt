package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Adapter: the code's horizontal arrangement; the real one by delegation. */
data class HorizontalArrangement(val real: Arrangement.Horizontal) : Arrangement.Horizontal by real
