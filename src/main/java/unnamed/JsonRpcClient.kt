/*
 * Sends JSON-RPC 2.0 requests over an OkHttp WebSocket and matches each reply to its caller by a
 * random request id. callMethod parks a CompletableDeferred in pending and suspends until
 * onMessage completes it with the reply's result or an RpcException. onOpen sets connected and
 * completes connectDeferred. Closing, closure and failure all go through failAllPending, which
 * clears connected and fails the connect and every awaited call with one cause.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class JsonRpcClient(
    val gson: Gson,
    val connectDeferred: CompletableDeferred<Unit>
) : WebSocketListener() {
    lateinit var socket: WebSocket

    @Volatile
    var connected = false

    // Results still awaited, keyed by request id
    val pending = ConcurrentHashMap<String, CompletableDeferred<JsonElement?>>()
    /**
     * Ids of calls made with pinned set, kept only while each call is in flight.
     */
    val pinnedIds = ConcurrentHashMap.newKeySet<String>()

    fun close() {
        // Pending calls fail first, so their awaiters resume with this IOException before normal
        // closure code 1000 is sent.
        failAllPending(IOException("Connection closed."))
        socket.close(1000, null)
    }

    fun failAllPending(cause: Throwable) {
        connected = false
        // Has no effect once connectDeferred has completed, so a drop after a successful open
        // leaves the connect result alone.
        connectDeferred.completeExceptionally(cause)
        for (result in pending.values) {
            result.completeExceptionally(cause)
        }
    }

    fun handleSocketFailure(failedSocket: WebSocket, error: Throwable, response: Response?) {
        Log.d("NasManager", "WS onFailure: ${error::class.java.name}: ${error.message} response=${response?.code ?: "-"}")
        if (response != null) {
            val code = response.code
            // The upgrade was answered with another status while still connecting
            if (connectDeferred.isActive && code != 101) {
                // For example, a 401 during the handshake fails everything with an
                // HttpStatusException of code 401 instead of the socket error.
                failAllPending(HttpStatusException("HTTP $code").also { it.code = code })
                return
            }
        }
        failAllPending(error)
    }

    suspend fun callMethod(method: String?, params: List<*>?, pinned: Boolean): Any? {
        val id = UUID.randomUUID().toString()
        val result = CompletableDeferred<JsonElement?>()
        // Registered before sending, so a fast reply or a failAllPending call still finds it.
        pending[id] = result
        if (pinned) {
            pinnedIds.add(id)
        }
        try {
            if (!connected) {
                throw IOException("Connection closed.")
            }
            val request = JsonObject()
            request.addProperty("jsonrpc", "2.0")
            request.addProperty("id", id)
            val methodValue: JsonElement = if (method == null) {
                JsonNull.INSTANCE
            } else {
                JsonPrimitive(method)
            }
            request.add("method", methodValue)
            val paramsTree = gson.toJsonTree(params)
            request.add("params", paramsTree ?: JsonNull.INSTANCE)
            // send returns false when OkHttp won't queue the message, such as once the socket is
            // closing.
            if (!socket.send(gson.toJson(request))) {
                throw IOException("Connection closed.")
            }
            // Yields the reply's result member, or null if the reply has none.
            return result.await()
        } finally {
            // Runs on success, error and cancellation alike, so pending and pinnedIds hold only
            // calls still awaiting.
            pending.remove(id)
            pinnedIds.remove(id)
        }
    }

    /** The upgrade succeeded: calls may be sent from now on, and the connect completes. */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        connected = true
        connectDeferred.complete(Unit)
    }

    /** A reply completes the call of the same id with its result, or fails it with the error's text. */
    override fun onMessage(webSocket: WebSocket, text: String) {
        val reply = JsonParser.parseString(text).asJsonObject
        // Replies with no string id, or with an id no longer pending, are dropped.
        val result = pending[(reply.get("id") as? JsonPrimitive)?.asString ?: return] ?: return
        val error = reply.get("error") as? JsonObject
        if (error != null) {
            result.completeExceptionally(RpcException(extractErrorMessage(reply), (error.get("code") as? JsonPrimitive)?.asInt ?: 0))
        } else {
            result.complete(reply.get("result"))
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Closing and closed both call this, and the second pass changes nothing.
        failAllPending(IOException("Connection closed."))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        failAllPending(IOException("Connection closed."))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        handleSocketFailure(webSocket, t, response)
    }

    companion object {
        @JvmStatic
        fun extractErrorMessage(response: JsonObject): String {
            val error = response.get("error") as? JsonObject
            val data = error?.get("data") as? JsonObject
            val reason = (data?.get("reason") as? JsonPrimitive)
                ?.asString
                ?.takeIf { !it.isBlank() }
            // Prefers a non-blank error.data.reason, then error.message; e.g. an error with
            // message Bad and reason " " gives Bad.
            return reason
                ?: (error?.get("message") as? JsonPrimitive)?.asString
                ?: "Unknown error."
        }
    }
}
