package unnamed

/** Adapter: the code's key for the type scale (see ThemeLocal). */
object TypeLocals {
    @JvmField val TYPE_SCALE = ThemeLocal.TYPOGRAPHY
}
