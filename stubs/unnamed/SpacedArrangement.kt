package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Adapter: the code's spaced arrangement (either axis); the real one by delegation. */
data class SpacedArrangement(val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real
