package unnamed

/** Adapter: the code's name for a Row's real MeasurePolicy; see [LayoutPolicy]. */
interface RowPolicy : androidx.compose.ui.layout.MeasurePolicy
