package unnamed

/** Adapter: the code's key for the type scale (see ThemeLocal). */
object LocalStyles {
    @JvmField val key = ThemeLocal.TYPOGRAPHY
}
