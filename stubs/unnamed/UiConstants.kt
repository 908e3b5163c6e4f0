package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignments for the apps screen, the real Alignment ones; and a layout node's setters (see [NodeSetter]). */
object UiConstants {
    @JvmField val iconAlignment = Alignment.Center
    @JvmField val boxAlignment = Alignment.CenterStart
    @JvmField val columnAlignment = Alignment.Start
    @JvmField val headerRowAlignment = Alignment.CenterVertically
    @JvmField val itemRowAlignment = headerRowAlignment
    @JvmField val setMeasurePolicy: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val setLocalMap: NodeSetter = NodeSetter.LOCALS
    @JvmField val setCompoundHash: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val setModifier: NodeSetter = NodeSetter.MODIFIER
}
