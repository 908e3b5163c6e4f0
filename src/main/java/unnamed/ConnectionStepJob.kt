/*
 * Mode 0 moves the connection to DrawerValue.Open with its transitionSpec; any other mode closes
 * it.
 */
package unnamed

import androidx.compose.material3.DrawerValue

suspend fun connectionStepJob(mode: Int, connection: ConnectionManager) {
    when (mode) {
        0 -> connection.moveTo(DrawerValue.Open, connection.transitionSpec)
        1 -> connection.close()
        2 -> connection.close()
        else -> connection.close()
    }
}
