package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Adapter: the code's measure-policy value; the real MeasurePolicy by delegation. */
data class LayoutPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real
