package unnamed

/** Adapter: the code's Storage and graph icons (material's extended set, not served here): placeholders. */
object ChartIcons {
    private val storage by lazy { PlaceholderIcon.named("Filled.Storage") }
    private val graph by lazy { PlaceholderIcon.named("Filled.ShowChart") }

    @JvmStatic fun storage() = storage
    @JvmStatic fun graph() = graph
}
