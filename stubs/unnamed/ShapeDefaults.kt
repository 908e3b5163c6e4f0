package unnamed

/** Adapter: the code's rectangle shape (see MathUtils). */
object ShapeDefaults {
    @JvmField val rectangle = MathUtils.RECTANGLE
}
