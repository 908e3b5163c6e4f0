package unnamed

/** Adapter: the code's key for the type scale (see ThemeLocal). */
object Typography {
    @JvmField val localTypography = ThemeLocal.TYPOGRAPHY
}
