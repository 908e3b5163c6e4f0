package unnamed

/** Adapter: the code's key for the palette (see ThemeLocal). */
object ColorLocals {
    @JvmField val LOCAL_COLORS = ThemeLocal.COLORS
}
