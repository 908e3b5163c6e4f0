package unnamed

import androidx.compose.runtime.mutableStateMapOf

/** One kind of change the system page holds until it is saved (enable or running), by service id; snapshot state, so the rows follow it. */
class Callback : MutableMap<Int, Boolean> by mutableStateMapOf()
