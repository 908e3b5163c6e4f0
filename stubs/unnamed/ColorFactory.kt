package unnamed

/** Adapter: the code's colour from a 32-bit ARGB value, the real Color as a packed long. */
object ColorFactory {
    @JvmStatic fun fromArgb(argb: Long) = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
