/*
 * Fetches one job's status over RPC and wraps it as a StatusHolder in a Result. invoke sends a
 * core.get_jobs query filtered on id = jobId, takes the first row, maps its state text onto
 * TaskState, and copies the progress percent and error text. A failure in the query or in the
 * mapping becomes a failed Result, which is handed to RpcClient.unwrapResult along with any
 * success.
 */
package unnamed

import com.milatec.data.dashboard.JobDto
import com.milatec.data.dashboard.JobProgressDto
import java.lang.invoke.VarHandle
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The state of job jobId as core.get_jobs reports it, for the update poll. The class's other
 * bodies, Compose press, drag and text-classification steps, are in JobStatusCoroutineCompose.kt,
 * out of the build.
 */
class JobStatusCoroutine : suspend (CoroutineScope) -> Result<StatusHolder> {
    constructor(client: RpcClient, jobId: Long, completion: Continuation<*>?) {
        this.stateId = 1
        this.extra = client
        this.jobId = jobId
    }

    val stateId: Int
    val extra: Any?
    val jobId: Long

    override suspend fun invoke(scope: CoroutineScope): Result<StatusHolder> {
        var status: Result<StatusHolder>? = null
        run main@{
            var response: Any? = null
            val client = extra as RpcClient
            try {
                // The filter is a single condition, id = jobId, wrapped into a list and passed as
                // the only query parameter.
                val params = arrayOf<Any?>(ListUtils.wrap(ListUtils.condition("id", "=", jobId)))
                response = client.queryList("core.get_jobs", Array<JobDto>::class.java, params, 15000L)
            } catch (e: Throwable) {
                status = Result.failure(e); return@main
            }
            try {
                // An empty result array means no job has that id; the ServiceException thrown here
                // is caught below and becomes a failed Result.
                val dto = (response as Array<*>).firstOrNull() as JobDto? ?: throw ServiceException("Task not found.", null)
                val state = dto.state
                val parsed: Any? = try {
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps uppercasing independent of the device locale; text naming
                    // no TaskState constant makes valueOf throw, and that maps to
                    // TaskState.UNKNOWN rather than a failure.
                    val upper = state.uppercase(locale)
                    TaskState.valueOf(upper)
                } catch (e: Throwable) {
                    Result.failure<TaskState>(e)
                }
                val fallback = TaskState.UNKNOWN
                val taskState = (if (parsed is Result<*>) fallback else parsed) as TaskState
                var percent: Int? = null
                val progress: JobProgressDto? = dto.progress
                if (progress != null) percent = progress.percent
                val error = dto.error
                val holder = StatusHolder(); status = Result.success(holder); holder.state = taskState; holder.percent = percent; holder.error = error
                VarHandle.storeStoreFence()
            } catch (e: Throwable) { status = Result.failure(e) }
        }
        return RpcClient.unwrapResult(status!!)
    }
}
