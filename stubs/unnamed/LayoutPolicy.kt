package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Adapter: a real Compose MeasurePolicy (a Column's or Row's) under the code's policy types. */
class LayoutPolicy(real: MeasurePolicy) : ComposeDensity, RowPolicy, MeasurePolicy by real
