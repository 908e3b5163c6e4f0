package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Adapter: the code's colour palette, MaterialTheme's colours (packed longs) under its names. */
open class Palette(c: ColorScheme) {
    @JvmField val muted = c.error.value.toLong()
    @JvmField val errorColor = muted
    @JvmField val highlight = c.onSurfaceVariant.value.toLong()
    @JvmField val mutedText = highlight
    @JvmField val secondaryText = highlight

    companion object {
        @JvmField val defaultIconColor = Color.Black.value.toLong()
    }
}
