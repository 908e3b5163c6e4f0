package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignment keys, the real Alignment ones; and a layout node's setters (see [NodeSetter]). */
object LayoutKeys {
    @JvmField val START = HorizontalAlignment(Alignment.Start)
    @JvmField val TOP = VerticalAlignment(Alignment.Top)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val SET_MEASURE_POLICY: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val SET_LOCALS: NodeSetter = NodeSetter.LOCALS
    @JvmField val SET_HASH: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val SET_MODIFIER: NodeSetter = NodeSetter.MODIFIER
}
