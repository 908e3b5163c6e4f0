package unnamed

/** Adapter: the code's default path fill type, PathFillType.NonZero (0). */
object VectorDefaults {
    @JvmField val defaultFill = 0
}
