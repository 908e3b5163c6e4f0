package unnamed

/** Adapter: the code's key for the type scale (see ThemeLocal). */
object TypeScaleLocals {
    @JvmField val current = ThemeLocal.TYPOGRAPHY
}
