package unnamed

/** Adapter: the runtime's LaunchedEffect. */
object ComposeKit {
    /** The Compose runtime's LaunchedEffect keyed on [key]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(block: Any, composer: Composer, key: Any?) =
        ComposeHelpers.launchedEffect(key, block as (Any?, Any?) -> Any?, composer)
}
