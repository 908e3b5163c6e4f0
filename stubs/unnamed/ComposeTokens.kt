package unnamed

import androidx.compose.ui.Alignment

/** Adapter: the code's alignment tokens, the real Alignment ones; and a layout node's setters (see [NodeSetter]). */
object ComposeTokens {
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val startAlignment = HorizontalAlignment(Alignment.Start)
    @JvmField val START = startAlignment
    @JvmField val start = startAlignment
    @JvmField val ALIGNMENT = startAlignment
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val rowAlignment = VerticalAlignment(Alignment.Top)
    @JvmField val measurePolicySetter: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val setMeasurePolicy: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val SET_POLICY: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val SET_DENSITY: NodeSetter = NodeSetter.MEASURE_POLICY
    @JvmField val localsSetter: NodeSetter = NodeSetter.LOCALS
    @JvmField val localMapSetter: NodeSetter = NodeSetter.LOCALS
    @JvmField val setLocals: NodeSetter = NodeSetter.LOCALS
    @JvmField val setLocalMap: NodeSetter = NodeSetter.LOCALS
    @JvmField val SET_LOCALS: NodeSetter = NodeSetter.LOCALS
    @JvmField val SET_TOKEN: NodeSetter = NodeSetter.LOCALS
    @JvmField val keySetter: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val keyHashSetter: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val setKeyHash: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val setCompositeKeyHash: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val SET_HASH: NodeSetter = NodeSetter.KEY_HASH
    @JvmField val modifierSetter: NodeSetter = NodeSetter.MODIFIER
    @JvmField val setModifier: NodeSetter = NodeSetter.MODIFIER
    @JvmField val SET_MODIFIER: NodeSetter = NodeSetter.MODIFIER
}
