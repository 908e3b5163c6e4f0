package unnamed

/**
 * The signed-in user's credentials the connection logs in with: filled by the login, restored by
 * TrueNasApplication at start, dropped by NasManager when the server refuses them.
 */
class ApiSession {
    /**
     * Both stay null until a login fills them or a saved session is restored.
     */
    @JvmField var username: String? = null
    @JvmField var password: String? = null
    /** The reverse-proxy credentials sent with the WebSocket handshake. */
    @JvmField var proxyAuth: AuthMode = AuthMode.None
}

/**
 * Only another name for ApiSession, not a separate type.
 */
typealias Credentials = ApiSession
