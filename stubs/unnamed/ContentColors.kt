package unnamed

/** Adapter: the code's key for the current content colour, a ColorValue (see ThemeLocal). */
object ContentColors {
    @JvmField val local = ThemeLocal.CONTENT_COLOR
}
