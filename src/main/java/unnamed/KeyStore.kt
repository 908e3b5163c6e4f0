package unnamed

/** The reverse-proxy mode chosen at login, saved under "proxy_mode" by its name. */
enum class KeyStore : ConnectionScheme {
    /**
     * Values are stored by name, so renaming a constant leaves earlier saved modes unreadable.
     */
    NONE,
    BASIC,
    ACCESS
}
