package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Adapter: the code's arrangements, the real foundation-layout ones. */
object Arrangements {
    @JvmField val TOP = VerticalArrangement(Arrangement.Top)
    @JvmField val START = HorizontalArrangement(Arrangement.Start)
    @JvmField val SPACE_BETWEEN = SpacedArrangement(Arrangement.SpaceBetween)

    @JvmStatic fun spacedBy(dp: Float) = SpacedArrangement(Arrangement.spacedBy(dp.dp))
}
