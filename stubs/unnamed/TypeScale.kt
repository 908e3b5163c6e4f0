package unnamed

import androidx.compose.material3.Typography

/** Adapter: the code's type scale, MaterialTheme's typography under the code's style names. */
open class TypeScale(t: Typography) {
    @JvmField val body = TextAppearance(t.bodyMedium)
    @JvmField val bodyStyle = body
    @JvmField val bodySmall = TextAppearance(t.bodySmall)
    @JvmField val caption = bodySmall
    @JvmField val captionStyle = bodySmall
    @JvmField val title = TextAppearance(t.titleMedium)
    @JvmField val titleStyle = TextAppearance(t.titleLarge)
    @JvmField val subtitle = TextAppearance(t.titleSmall)
    @JvmField val label = TextAppearance(t.labelSmall)
    @JvmField val labelStyle = TextAppearance(t.labelMedium)
}
