package unnamed

/** Adapter: the code's corner size; the real one by delegation. */
data class CornerSize(val real: androidx.compose.foundation.shape.CornerSize) : androidx.compose.foundation.shape.CornerSize by real
