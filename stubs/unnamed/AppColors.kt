package unnamed

import androidx.compose.material3.ColorScheme

/** Adapter: another name the code gives its palette, with the outline and surface colours. */
class AppColors(c: ColorScheme) : Palette(c) {
    @JvmField val outline = c.outlineVariant.value.toLong()
    @JvmField val surface = c.surface.value.toLong()
}
