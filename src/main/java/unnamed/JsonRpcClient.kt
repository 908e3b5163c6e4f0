package unnamed

import android.util.Log
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class JsonRpcClient(
    val codec: JsonCodec,
    val connectDeferred: CallFuture
) {
    lateinit var socket: RpcSocket

    @Volatile
    var connected = false

    // Results still awaited, keyed by request id
    val pending = ConcurrentHashMap<String, PendingResult>()
    val pinnedIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Pending results are failed before the socket closes, so no caller waits on a closed
     * connection; 1000 is the normal closure code.
     */
    fun close() {
        failAllPending(IOException("Connection closed."))
        socket.close(null, 1000)
    }

    /**
     * Fails the connect future and every pending result with the same cause; results already
     * removed by callMethod are not touched.
     */
    fun failAllPending(cause: Throwable) {
        connected = false
        connectDeferred.completeWith(FailedResult(cause, false))
        for (result in pending.values) {
            result.completeWith(FailedResult(cause, false))
        }
    }

    fun handleSocketFailure(failedSocket: RpcSocket, error: Throwable, response: HandshakeResponse?) {
        Log.d("NasManager", "WS onFailure: ${error::class.java.name}: ${error.message} response=${response?.code ?: "-"}")
        if (response != null) {
            val code = response.code
            // The upgrade was answered with another status while still connecting
            if (connectDeferred.currentState() is ConnectingState && code != 101) {
                failAllPending(HttpStatusException("HTTP $code").also { it.code = code })
                return
            }
        }
        failAllPending(error)
    }

    /**
     * Registers the result before the connection check, so a failure from failAllPending can still
     * reach it; the finally block removes it on every exit path.
     */
    suspend fun callMethod(method: String?, params: List<*>?, pinned: Boolean): Any? {
        val id = UUID.randomUUID().toString()
        val result = Deferreds.create()
        pending[id] = result
        if (pinned) {
            pinnedIds.add(id)
        }
        try {
            if (!connected) {
                throw IOException("Connection closed.")
            }
            val request = JsonDict()
            request.entries["jsonrpc"] = JsonText().apply { value = "2.0" }
            request.entries["id"] = JsonText().apply { value = id }
            val methodValue: JsonItem = if (method == null) {
                JsonNullValue.INSTANCE
            } else {
                JsonText().apply { value = method }
            }
            request.entries["method"] = methodValue
            val paramsTree = codec.toTree(params)
            request.entries["params"] = paramsTree ?: JsonNullValue.INSTANCE
            // A false return from send means the frame was not queued, so the caller fails at once
            // instead of waiting for a reply that never arrives.
            if (!socket.send(codec.serialize(request))) {
                throw IOException("Connection closed.")
            }
            return result.await()
        } finally {
            pending.remove(id)
            pinnedIds.remove(id)
        }
    }

    companion object {
        @JvmStatic
        fun extractErrorMessage(response: JsonDict): String {
            val error = response.entries["error"] as JsonDict?
            val data = error?.entries?.get("data") as JsonDict?
            val reason = (data?.find("reason") as? JsonText)
                ?.text()
                ?.takeIf { !StringExtensions.isBlank(it) }
            // A non-blank data.reason wins over error.message, with "Unknown error." when neither
            // is present.
            return reason
                ?: (error?.find("message") as? JsonText)?.text()
                ?: "Unknown error."
        }
    }
}
