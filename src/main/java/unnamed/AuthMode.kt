package unnamed

/** How the WebSocket handshake authenticates to a reverse proxy in front of the server. */
sealed class AuthMode {
    object None : AuthMode()

    /** HTTP Basic credentials. */
    data class Basic(val user: String, val pass: String) : AuthMode()

    /** A service token: client id and client secret headers. */
    data class Access(val clientId: String, val clientSecret: String) : AuthMode()

    companion object {
        /** The proxy credentials for a saved or chosen [mode]. */
        @JvmStatic
        fun of(mode: KeyStore, identity: String, secret: String): AuthMode = when (mode) {
            KeyStore.NONE -> None
            // Basic and Access both take identity and secret in that order, as user/pass and
            // clientId/clientSecret.
            KeyStore.BASIC -> Basic(identity, secret)
            KeyStore.ACCESS -> Access(identity, secret)
        }
    }
}
