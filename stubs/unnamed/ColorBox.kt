package unnamed

/** Adapter: the code's boxing of a packed colour (see ColorValue). */
object ColorBox {
    @JvmStatic fun box(color: Long) = ColorValue(color)
}
