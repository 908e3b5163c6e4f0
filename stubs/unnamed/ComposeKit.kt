package unnamed

/** Adapter: the code's default column and row arrangements (see Arrangements), and the runtime's LaunchedEffect. */
object ComposeKit {
    @JvmField val columnArrangement = Arrangements.TOP
    @JvmField val rowArrangement = Arrangements.START

    /** The Compose runtime's LaunchedEffect keyed on [key]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(block: Any, composer: Composer, key: Any?) =
        ComposeHelpers.launchedEffect(key, block as (Any?, Any?) -> Any?, composer)
}
