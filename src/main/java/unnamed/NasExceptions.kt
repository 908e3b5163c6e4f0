package unnamed

import java.io.IOException

/** A failure with a message fit to show the user; what every fetch's failed Result carries. */
class ServiceException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The server answered a call with a JSON-RPC error: the shown reason and the error's code. */
class RpcException(message: String, val code: Int) : Exception(message)

/** The server or the app refused the credentials; the login screen marks them as wrong. */
class AuthException(message: String) : Exception(message)

/** The reverse proxy in front of the server refused the WebSocket handshake. */
class ProxyException(message: String) : Exception(message)

/** The WebSocket upgrade was answered with another HTTP status than 101. */
class HttpStatusException(message: String) : IOException(message) {
    /**
     * Stays 0 until it is set after construction.
     */
    var code = 0
}

/**
 * This is an alias, not a subclass, so a catch for either name catches both. Because it is an
 * IOException, LoginRepository.login turns it into "Couldn't reach the server."
 */
typealias HandshakeException = HttpStatusException

/** Where the connection finds the server's address, read each time a socket is opened. */
fun interface TokenProvider {
    /**
     * May answer null.
     */
    fun get(): String?
}
