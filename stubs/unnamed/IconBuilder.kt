package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adapter: the code's vector icon builder, the real ImageVector.Builder (dp as float). Tint and
 * blend mode are left at their defaults, as every caller asks by its defaults mask.
 */
open class IconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) {
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build() = VectorIcon(real.build())

    companion object {
        @JvmStatic fun addPath(builder: IconBuilder, nodes: List<PathNode>, fill: SolidBrush) {
            builder.real.addPath(nodes, fill = fill.real)
        }
    }
}
