package unnamed

/** Adapter: another name the code gives its ARGB colours (see ColorFactory). */
object Color {
    @JvmStatic fun fromArgb(argb: Long) = ColorFactory.fromArgb(argb)
}
