package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stands in for an icon whose path data the code does not hold: one solid shape on the 24-unit
 * grid, a disc or one of the polygons below in turn as names are first asked for, so that the
 * app's placeholders differ from one another.
 */
object PlaceholderIcon {
    private val polygons = listOf(
        floatArrayOf(4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f), // square
        floatArrayOf(12f, 4f, 20f, 20f, 4f, 20f), // triangle
        floatArrayOf(12f, 3f, 21f, 12f, 12f, 21f, 3f, 12f), // diamond
        floatArrayOf(4f, 4f, 20f, 4f, 12f, 20f), // triangle pointing down
        floatArrayOf(3f, 8f, 21f, 8f, 21f, 16f, 3f, 16f), // bar
        floatArrayOf(8f, 3f, 16f, 3f, 21f, 12f, 16f, 21f, 8f, 21f, 3f, 12f), // hexagon
    )
    private val shapes = HashMap<String, Int>()

    @JvmStatic
    fun named(name: String) = VectorIcon(ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        val shape = synchronized(shapes) { shapes.getOrPut(name) { shapes.size % (polygons.size + 1) } }
        if (shape == polygons.size) {
            moveTo(12f, 4f); arcToRelative(8f, 8f, 0f, true, true, 0f, 16f); arcToRelative(8f, 8f, 0f, true, true, 0f, -16f)
        } else {
            val points = polygons[shape]
            moveTo(points[0], points[1])
            for (i in 2 until points.size step 2) lineTo(points[i], points[i + 1])
        }
        close()
    }.build())
}
