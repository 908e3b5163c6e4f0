package unnamed

/** Adapter: the code's cache of an icon it builds on first use. */
object SettingsIconCache {
    @JvmField var settings: VectorIcon? = null
}
