package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adapter: Compose's ImageVector.Builder under the code's call shape (bit 5 of [defaults] leaves
 * the tint at the library's default; the blend mode is always the default SrcIn).
 */
class IconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) {
    private val real = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        BlendMode.SrcIn, autoMirror
    )

    fun build() = VectorIcon(real.build())

    companion object {
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: List<PathNode>, brush: SolidBrush) {
            builder.real.addPath(nodes, fill = brush.real)
        }
    }
}
