package unnamed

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
                    owner.client.request("app.start", RpcParams.of(id), Decoders.longDecoder, 15000L, true) as Long
                },
            )
        }
        else -> {
            return owner.wrapFailure(
                runCatching {
                    owner.client.request("app.stop", RpcParams.of(id), Decoders.longDecoder, 15000L, true) as Long
                },
            )
        }
    }
}
