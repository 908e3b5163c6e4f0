package unnamed

import androidx.compose.foundation.lazy.grid.GridCells

/** Adapter: the code's grid columns, two fixed ones (its rows hold two cells); the real GridCells. */
class GridColumns : GridCells by GridCells.Fixed(2)
