package unnamed

/** Adapter: the code's keys for the type scale (see ThemeLocal). */
object TypographyLocals {
    @JvmField val typography = ThemeLocal.TYPOGRAPHY
    @JvmField val LOCAL_TEXT_STYLES = typography
}
