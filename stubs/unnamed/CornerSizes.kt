package unnamed

import androidx.compose.foundation.shape.ZeroCornerSize

/** Adapter: the code's zero corner size, the real one. */
object CornerSizes {
    @JvmField val none = CornerSize(ZeroCornerSize)
}
