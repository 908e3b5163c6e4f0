package unnamed

/**
 * The login form's state, as LoginContent reads it and the login view model holds it. LoginContent
 * names the proxy fields after a URL (scheme, host, port) and the legacy switch httpOption.
 */
data class ContentState(
    @JvmField val address: String = "",
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val httpOption: Boolean = false,
    @JvmField val stayLoggedIn: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val authError: Boolean = false,
    @JvmField val scheme: KeyStore = KeyStore.NONE,
    @JvmField val hostName: String = "",
    @JvmField val portText: String = "",
) {
    val serverUrl get() = address
    val legacyMode get() = httpOption
    val rememberLogin get() = stayLoggedIn
    val proxyMode get() = scheme
    val proxyIdentity get() = hostName
    val proxySecret get() = portText
}

typealias LoginFormState = ContentState
