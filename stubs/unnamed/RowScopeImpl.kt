package unnamed

import androidx.compose.ui.Modifier

/** Adapter: the code's RowScope, for the real layout weight (see WeightModifier). */
object RowScopeImpl {
    @JvmField val instance = this

    fun weight(m: Modifier?, weight: Float, fill: Boolean = true) = UiModifier(UiModifier.of(m)).then(WeightModifier(weight, fill))
}
