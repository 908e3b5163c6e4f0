package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URI
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Owns the JSON-RPC WebSocket connection to the NAS and everything that touches it: opening the
 * socket with optional reverse-proxy credentials, logging in, and the reconnect back-off.
 *
 * Every read and write of [session] in [connect], [disconnect] and [ensureSession] happens under
 * [mutex], so only one caller rebuilds the socket at a time. [signedOut] becomes true when
 * the stored credentials are dropped after an authentication failure and false after [connect].
 */
/**
 * @param client        The [OkHttpClient] the WebSocket is opened with.
 */
class NasManager(
    private var client: OkHttpClient,
    private var credentials: Credentials,
    private var serverUrl: TokenProvider,
    private var gson: Gson,
    private val mutex: Mutex,
    private var signedOut: MutableStateFlow<Boolean>
) {

    /** The live JSON-RPC session, or null. Written only while holding [mutex]. */
    @Volatile
    private var session: JsonRpcClient? = null

    private var failureCount = 0
    @Volatile
    private var backoffUntil = 0L
    private var lastError: Exception? = null

    companion object {
        // A password of this shape is treated as an API key at login.
        val API_KEY_PATTERN = Regex("^[0-9]+-[A-Za-z0-9_-]{16,}$")

        /** True when the WS endpoint is plaintext (ws:// or http://) — credentials would go unencrypted. */
        fun isUnencryptedUrl(url: String): Boolean {
            // An unparsable URL yields a null scheme. That counts as unencrypted, as does a URL
            // with no scheme at all.
            val scheme = try { URI(url).scheme }
            catch (e: Throwable) { null }
            val lower = scheme?.lowercase()
            // Only wss and https, in any letter case, count as encrypted.
            return lower != "wss" && lower != "https"
        }

        fun plainAuthParams(username: String, password: String): Map<String, String> = mapOf(
            "mechanism" to "PASSWORD_PLAIN",
            "username" to username,
            "password" to password
        )
    }

    /**
     * Close any existing session, reset the back-off and establish a fresh, logged-in connection
     * to [url]; the new socket is closed again if that fails.
     */
    suspend fun connect(url: String, username: String, password: String, auth: AuthMode) {
        mutex.withLock {
            // The old socket is closed before a new one is built, so two sockets never run at once
            // for this manager.
            session?.close()
            session = null
            failureCount = 0
            backoffUntil = 0L
            lastError = null

            // If this throws, session stays null and the back-off has already been reset. The next
            // [ensureSession] then tries again at once.
            session = openWebSocket(url, username, password, auth)
            signedOut.value = false
        }
    }

    /** Shut down the current WebSocket session (e.g., on Sign Out). */
    suspend fun disconnect() {
        mutex.withLock { session?.close(); session = null }
    }

    /**
     * One RPC, over a lazily-established session:
     * - [timeoutMs] bounds the *whole* call, including establishing the session.
     * - auth/proxy/RPC/connection problems surface as [ServiceException] so every caller's single
     *   catch covers them.
     */
    suspend fun <T> call(
        method: String, params: List<Any?> = emptyList(), transform: (Any?) -> T, timeoutMs: Long, isCall: Boolean
    ): T {
        // Tells a timeout while waiting for the reply apart from one while connecting.
        var sessionReady = false
        val result = try {
            withTimeout(timeoutMs) {
                val client = ensureSession()
                sessionReady = true
                client.callMethod(method, params, isCall)
            }
        } catch (e: TimeoutCancellationException) {
            // sessionReady is set only after ensureSession returns. A timeout with it still false
            // means the connect or login step ran out of time, not the RPC itself.
            if (sessionReady) {
                throw ServiceException(
                    if (isCall) "The server didn't acknowledge the task in time."
                    else "The server didn't respond in time."
                )
            }
            throw ServiceException("Couldn't reach the server.", SocketTimeoutException("Connection timed out."))
        } catch (e: RpcException) {
            throw ServiceException(e.message ?: "Unknown error.")
        } catch (e: AuthException) {
            throw ServiceException(e.message ?: "Authentication failed.")
        } catch (e: ProxyException) {
            throw ServiceException(e.message ?: "Access refused by the reverse proxy.")
        } catch (e: IOException) {
            Log.w("NasManager", "call '$method' failed: ${e.javaClass.name}: ${e.message}")
            throw ServiceException("Couldn't reach the server.", e)
        }
        // transform runs outside the try, so its own exceptions reach the caller unwrapped rather
        // than as [ServiceException].
        return transform(result)
    }

    /**
     * The live session, opening + logging in first when there's no usable one. Any failure starts
     * an exponential back-off window during which further calls fail fast with the cached
     * proxy/network error instead of hammering the server on every poll. An auth failure also
     * drops the stored credentials and sets [signedOut].
     */
    suspend fun ensureSession(): JsonRpcClient {
        mutex.withLock {
            session?.let {
                if (it.connected) return it
            }
            // A session that is no longer connected is dropped before the rebuild, so a failed
            // rebuild leaves the slot null rather than stale.
            session = null
            val username = credentials.username
            val password = credentials.password
            val url = serverUrl.get()
            if (username == null || password == null || url == null) {
                throw ServiceException("Not signed in.")
            }
            // This runs after the credentials check, so a signed-out user gets "Not signed in."
            // even while a back-off window is still open.
            if (System.currentTimeMillis() < backoffUntil) {
                when (val err = lastError) {
                    is ProxyException -> throw ServiceException(err.message ?: "Access refused by the reverse proxy.")
                    null -> throw ServiceException("Couldn't reach the server.")
                    else -> throw ServiceException("Couldn't reach the server.", err)
                }
            }
            try {
                session = openWebSocket(url, username, password, credentials.proxyAuth)
                failureCount = 0
                lastError = null
                // session was assigned just above, under the same lock, so it is non-null here.
                return session!!
            } catch (e: AuthException) {
                increaseBackoff()
                credentials.username = null
                credentials.password = null
                credentials.proxyAuth = AuthMode.None
                signedOut.value = true
                throw e
            } catch (e: ProxyException) {
                lastError = e
                increaseBackoff()
                throw e
            } catch (e: IOException) {
                lastError = e
                increaseBackoff()
                throw e
            }
        }
    }

    /**
     * Build a fresh socket to [url] with the proxy auth headers of [auth], wait for it to open
     * and log in as [username], each step within 15 s. The socket is closed again on any
     * failure and is NOT installed into the session slot — the caller does that.
     */
    private suspend fun openWebSocket(
        url: String,
        username: String,
        password: String,
        auth: AuthMode
    ): JsonRpcClient {
        if (auth != AuthMode.None && isUnencryptedUrl(url)) {
            throw AuthException("Reverse proxy credentials can't be used over an unencrypted (http://) connection. Use HTTPS.")
        }
        // validateAuth returns an error message for unusable proxy settings, or null when they can
        // be used.
        validateAuth(auth)?.let { throw AuthException(it) }

        val opened = CompletableDeferred<Unit>()
        val client = JsonRpcClient(gson, opened)

        val headers: List<Pair<String, String>> = when (auth) {
            AuthMode.None -> emptyList()
            is AuthMode.Basic -> {
                // The credentials are joined as user:pass in UTF-8 and then Base64-encoded. For
                // example, "a" and "b" give "Basic YTpi".
                val raw = "${auth.user}:${auth.pass}".toByteArray(Charsets.UTF_8)
                listOf("Authorization" to "Basic ${Base64.getEncoder().encodeToString(raw)}")
            }
            // Service-token headers are sent without surrounding whitespace.
            is AuthMode.Access -> listOf(
                "CF-Access-Client-Id" to auth.clientId.trim(),
                "CF-Access-Client-Secret" to auth.clientSecret.trim()
            )
        }

        val requestBuilder = Request.Builder().url(url)
        for ((name, value) in headers) {
            requestBuilder.header(name, value)
        }
        // client is both the request target's listener and the object that receives the socket. It
        // must be wired before opened can complete.
        client.socket = this.client.newWebSocket(requestBuilder.build(), client)

        try {
            try {
                // A null result from withTimeoutOrNull means the 15 s ran out before the open
                // handshake completed.
                withTimeoutOrNull(15_000L) { opened.await() } ?: throw IOException("Connection timed out.")
            } catch (e: HandshakeException) {
                throw ProxyException(proxyFailureMessage(e.code, auth != AuthMode.None))
            }
            // Logs in, then sets the connection options (DashboardDataLoader kind 11).
            withTimeoutOrNull(15_000L, DashboardDataLoader(this, client, url, username, password, 11))
                ?: throw IOException("The server didn't respond in time.")
            return client
        } catch (e: RpcException) {
            client.close()
            throw ServiceException(e.message ?: "Unknown error.")
        } catch (e: Throwable) {
            client.close()
            throw e
        }
    }

    /** The error shown when the reverse proxy answers the upgrade with [code]. */
    private fun proxyFailureMessage(code: Int, proxyAuth: Boolean): String = when {
        code == 401 || code == 407 -> if (proxyAuth) "The reverse proxy refused the credentials (HTTP $code)."
            else "The reverse proxy asks for credentials (HTTP $code)."
        code == 403 -> if (proxyAuth) "Access refused by the reverse proxy (HTTP 403). Check the proxy credentials."
            else "Access refused by the reverse proxy (HTTP 403)."
        else -> "The server answered with HTTP $code instead of opening the connection."
    }

    /** The error shown for proxy settings that can't be sent, or null when they can. */
    private fun validateAuth(auth: AuthMode): String? = when (auth) {
        AuthMode.None -> null
        is AuthMode.Basic -> if (auth.user.isBlank() || auth.pass.isEmpty()) "Enter the reverse proxy username and password." else null
        is AuthMode.Access -> if (auth.clientId.isBlank() || auth.clientSecret.isBlank()) "Enter the service token's client ID and secret." else null
    }

    /** Exponential back-off from 1 s, capped at 30 s, before the next reconnect attempt. */
    private fun increaseBackoff() {
        // Cap the shift at 10 so `1_000L shl shift` can't overflow. 1_000 shl 10 = 1_024_000 ms,
        // which the next line clamps to 30 s. Successive failures wait 1 s, 2 s, 4 s, 8 s, 16 s,
        // then 30 s from then on.
        val shift = if (failureCount > 10) 10 else failureCount
        var delay = 1_000L shl shift
        if (delay > 30_000L) delay = 30_000L
        backoffUntil = System.currentTimeMillis() + delay
        // Incremented after the delay is computed, so the first failure (count 0) waits 1 s. Only
        // a successful open or [connect] resets it to 0.
        failureCount++
    }

    /**
     * Log [client] in via `auth.login_ex`. A password shaped like an API key is first tried as
     * one (HTTPS only); if that is refused it is retried as a plain password, and the API-key
     * error is reported when the password is merely invalid.
     */
    suspend fun login(client: JsonRpcClient, url: String, username: String, password: String) {
        if (API_KEY_PATTERN.matches(password)) {
            if (isUnencryptedUrl(url)) {
                throw AuthException("API keys can't be used over an unencrypted (ws://) connection. Use HTTPS.")
            }
            // A null result means the API-key login succeeded, so the plain-password retry is
            // skipped.
            val apiKeyFailure = performLogin(client, listOf(mapOf(
                "mechanism" to "API_KEY_PLAIN", "username" to username, "api_key" to password
            ))) ?: return
            val failure = performLogin(client, listOf(plainAuthParams(username, password)))
            if (failure != null) {
                // If the plain retry fails only with the generic invalid-credentials message, the
                // more specific API-key error is reported instead. Any other plain-login failure
                // is reported as is.
                throw AuthException(if (failure != "Invalid username or password.") failure else apiKeyFailure)
            }
            return
        }
        val failure = performLogin(client, listOf(plainAuthParams(username, password)))
        if (failure != null) throw AuthException(failure)
    }

    /** Calls `auth.login_ex`; null on success, otherwise the error message to show. */
    private suspend fun performLogin(client: JsonRpcClient, params: List<Any>): String? {
        // isCall is false because login expects a reply, not a task acknowledgement.
        val response = client.callMethod("auth.login_ex", params, false)
        // A reply that isn't an object, or has no string response_type, falls through to "Invalid
        // username or password."
        val type = (response as? JsonObject)?.get("response_type") as? JsonPrimitive
        return when (type?.asString) {
            "SUCCESS" -> null
            "OTP_REQUIRED" -> "This account requires two-factor authentication."
            "EXPIRED" -> "Account credentials have expired."
            "REDIRECT" -> "Authentication must be performed on the active storage controller."
            "DENIED" -> "This account doesn't have API access."
            else -> "Invalid username or password."
        }
    }
}
