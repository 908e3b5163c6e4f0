package unnamed

/** Adapter: the code's key for the palette (see ThemeLocal). */
object ColorPaletteLocals {
    @JvmField val current = ThemeLocal.COLORS
}
