package unnamed

/** Adapter: the code's colour scheme of the alert list and apps screen, from MaterialTheme's colours. */
class ColorScheme(c: androidx.compose.material3.ColorScheme) {
    @JvmField val error = c.error.value.toLong()
    @JvmField val muted = c.onSurfaceVariant.value.toLong()
    @JvmField val mutedColor = muted
    @JvmField val tileColor = c.surfaceVariant.value.toLong()
    @JvmField val accentColor = error
    @JvmField val real = c
    @JvmField var cachedIconButtonColors: IconButtonColors? = null
}
