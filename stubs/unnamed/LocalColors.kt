package unnamed

/** Adapter: the code's key for the alert list's colour scheme (see ThemeLocal). */
object LocalColors {
    @JvmField val key = ThemeLocal.SCHEME
}
