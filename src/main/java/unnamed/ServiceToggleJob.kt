/*
 * Calls service.start or service.stop with the service name and expects a Boolean reply; a false
 * reply or any thrown error becomes a failed Result passed through RpcClient.wrapFailure.
 */
package unnamed

suspend fun serviceToggleJob(client: RpcClient, start: Boolean, serviceName: String): Result<Unit> {
    val outcome: Result<Unit> = try {
        val method = if (start) "service.start" else "service.stop"
        val ok = client.queryList(method, Boolean::class.java, arrayOf<Any>(serviceName), 130000L) as Boolean
        if (!ok) {
            throw ServiceException(if (start) "Couldn't be started." else "Couldn't be stopped.", null)
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
    return RpcClient.wrapFailure(outcome)
}
