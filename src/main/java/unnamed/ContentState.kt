package unnamed

/**
 * The login form's state, as LoginContent reads it and the login view model holds it.
 */
data class ContentState(
    @JvmField val address: String = "",
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val legacyMode: Boolean = false,
    @JvmField val stayLoggedIn: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val authError: Boolean = false,
    @JvmField val proxyMode: KeyStore = KeyStore.NONE,
    @JvmField val proxyIdentity: String = "",
    @JvmField val proxySecret: String = "",
) {
    /**
     * These two are read-only aliases of address and stayLoggedIn, so copy() can only change them
     * through those two fields.
     */
    val serverUrl get() = address
    val rememberLogin get() = stayLoggedIn
}

typealias LoginFormState = ContentState
