package unnamed

/** Adapter: the code's cache of an icon it builds on first use. */
object ExitIconCache {
    @JvmField var exitToApp: VectorIcon? = null
}
