package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Adapter: the code's shapes, the real rounded-corner ones. */
object Shapes {
    @JvmField val DEFAULT = CornerShape(CircleShape)

    @JvmStatic fun rounded(dp: Float) = CornerShape(RoundedCornerShape(dp.dp))
}
