package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Adapter: the code's shape value; the real shape by delegation. */
data class CornerShape(val real: Shape) : Shape by real {
    constructor(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
        this(RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart))

    companion object {
        /** The real corner-based copy; a corner passed as null (a defaults bit) is kept. */
        @JvmStatic fun copy(
            shape: CornerShape,
            topStart: androidx.compose.foundation.shape.CornerSize?,
            topEnd: androidx.compose.foundation.shape.CornerSize?,
            bottomEnd: androidx.compose.foundation.shape.CornerSize?,
            bottomStart: androidx.compose.foundation.shape.CornerSize?,
            defaults: Int
        ): CornerShape {
            val s = shape.real as CornerBasedShape
            return CornerShape(s.copy(topStart ?: s.topStart, topEnd ?: s.topEnd, bottomEnd ?: s.bottomEnd, bottomStart ?: s.bottomStart))
        }
    }
}
