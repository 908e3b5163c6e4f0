package unnamed

/** Adapter: the code's cache of an icon it builds on first use. */
object MenuIconCache {
    @JvmField var menu: VectorIcon? = null
}
