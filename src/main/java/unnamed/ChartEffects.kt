package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The detail pages' loaders and effects (ResourceChartsKt.metricSection): the history load over the
 * chosen range, run when the page or the range changes and when a refresh is asked for.
 */

/** The CPU page's (kind 0) or the memory page's (kind 1) history load over the selected range's window in seconds. */
class HistoryLoader(private val kind: Int) : () -> Unit {
    @JvmField var loader: ((Any?) -> Any?)? = null
    @JvmField var rangeState: MutableState? = null

    override fun invoke() {
        loader!!.invoke((rangeState!!.value as TimeRange).value)
    }
}

/** The Storage page's loader (kind 18): its cards load per pool, so there is nothing to load by range. */
class NoArgLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** Loads the page's history; keyed on the page and the range. */
class MetricLoadEffect(private val kind: MetricKind, private val loader: () -> Any?, completion: Continuation<*>?, arity: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.invoke()
    }
}

/** A refresh: while the page's refreshing flag is up, loads again and lowers the flag. */
class RefreshEffect(
    private val kind: MetricKind, private val loader: () -> Any?, private val refreshing: MutableState, completion: Continuation<*>?, arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (refreshing.value == true) {
            loader.invoke()
            refreshing.setValue(false)
        }
    }
}
