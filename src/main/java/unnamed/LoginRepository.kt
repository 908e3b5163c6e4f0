package unnamed

import java.io.IOException

/**
 * Signs in: opens a logged-in connection to the server and, once it stands, keeps the
 * credentials in [session] so the connection can log in again by itself when it reconnects.
 */
class LoginRepository(private val nasManager: NasManager, private val session: ApiSession) {
    /**
     * [url] as typed on the login form; [proxy] the reverse-proxy credentials sent with the
     * handshake. [legacy] is the form's legacy-mode switch, which the connection has no use for.
     * A failure keeps its AuthException (wrong credentials) or a message to show.
     */
    suspend fun login(url: String, username: String, password: String, legacy: Boolean, proxy: AuthMode): Result<Unit> = runCatching {
        // The session is written only after connect returns, so a failed sign-in leaves the
        // previous credentials in place.
        nasManager.connect(serverUrl(url), username, password, proxy)
        session.username = username
        session.password = password
        session.proxyAuth = proxy
    }.recoverCatching { throw if (it is IOException) ServiceException("Couldn't reach the server.", it) else it }

    companion object {
        /** The address the connection opens: trimmed, without a trailing "/", https:// when no scheme is given. */
        @JvmStatic
        fun serverUrl(typed: String): String {
            val trimmed = typed.trim().trimEnd('/')
            return if (trimmed.startsWith("http://") || trimmed.startsWith("https://") || "://" in trimmed) trimmed else "https://$trimmed"
        }
    }
}
