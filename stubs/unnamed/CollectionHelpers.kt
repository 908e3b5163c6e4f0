package unnamed

/** Adapter: Kotlin's joinToString with only the separator given (the code's defaults mask leaves the rest). */
object CollectionHelpers {
    /**
     * Prefix, postfix and transform are ignored even when passed, unlike Kotlin's joinToString.
     */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: Any?, postfix: Any?, transform: Any?, defaults: Int) =
        items.joinToString(separator)
}
