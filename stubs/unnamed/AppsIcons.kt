package unnamed

/** Adapter: the code's Apps icon (material's extended set, not served here): a placeholder. */
object AppsIcons {
    private val apps by lazy { PlaceholderIcon.named("Filled.Apps") }

    @JvmStatic fun apps() = apps
}
