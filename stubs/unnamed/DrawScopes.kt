package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Adapter: the DrawScope calls the code makes, with sizes and offsets as the packed longs the real
 * inline classes hold (width or x in the high 32 bits, as float bits).
 */
object DrawScopes {
    @JvmStatic fun size(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

    @JvmStatic fun minDimension(scope: DrawScope): Float = scope.size.minDimension

    /** drawArc without the centre, in a stroke of [strokeWidth]. */
    @JvmStatic fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweep: Float, topLeft: Long, size: Long, strokeWidth: Float) =
        scope.drawArc(Color(color.toULong()), startAngle, sweep, false, Offset(high(topLeft), low(topLeft)), Size(high(size), low(size)), style = Stroke(strokeWidth))

    private fun pack(high: Float, low: Float) = (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xffffffffL)
    private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())
    private fun low(packed: Long) = Float.fromBits(packed.toInt())
}
