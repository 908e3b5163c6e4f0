package unnamed

import com.google.gson.JsonElement

/**
 * Every command's failure, including a thrown exception, comes back inside the Result instead of
 * being thrown.
 */
internal suspend fun appCommandCoroutine(kind: Int, id: String, owner: PoolService): Result<Any> {
    when (kind) {
        0 -> {
            return owner.wrapFailure(
                runCatching {
                    // The dismiss call's reply is discarded; success is reported as Unit.
                    owner.callWithTimeout("alert.dismiss", id)
                    Unit
                },
            )
        }
        1 -> {
            return owner.wrapFailure(
                runCatching {
                    // Start and stop both allow 15000 ms and decode the reply as a Long.
                    owner.client.call("app.start", listOf(id), { owner.codec.fromJson(it as JsonElement, Long::class.java) }, 15000L, true)
                },
            )
        }
        else -> {
            return owner.wrapFailure(
                runCatching {
                    owner.client.call("app.stop", listOf(id), { owner.codec.fromJson(it as JsonElement, Long::class.java) }, 15000L, true)
                },
            )
        }
    }
}
