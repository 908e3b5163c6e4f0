package unnamed

/** Adapter: the code's name for a Column's real MeasurePolicy; see [LayoutPolicy]. */
interface ComposeDensity : androidx.compose.ui.layout.MeasurePolicy
