package unnamed

/** Adapter: the code's keys for the palette (see ThemeLocal). */
object PaletteLocals {
    @JvmField val PALETTE = ThemeLocal.COLORS
    @JvmField val palette = PALETTE
}
