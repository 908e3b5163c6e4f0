/*
 * Suspends a caller until a frame and resumes it with transform applied; kind picks how. Before
 * dispatchSuspend runs, resource and payload must hold the types each branch casts them to. Kinds
 * 0 and 1 hand the continuation and transform to a frame object and register a cancellation
 * handler that withdraws it. The latch kind first waits until its latch is open and then
 * delegates, so chains of elements resolve recursively. The context methods keep the Element
 * defaults under ContextKeys.frameClock.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock element with three behaviours selected by [kind]:
 * 0 posts to a [Choreographer], 1 schedules through a [FrameScheduler],
 * and any other value waits for a [Latch] before delegating to another element.
 */
class FrameDispatchElement(
    val kind: Int,
) : CoroutineContext.Element {
    /**
     * Per kind: a Choreographer for 0, a FrameTarget for 1, otherwise the delegate
     * FrameDispatchElement. A different type throws ClassCastException.
     */
    var resource: Any? = null
    /**
     * Per kind: UiDispatcher, FrameScheduler, or Latch.
     */
    var payload: Any? = null
    override val key: CoroutineContext.Key<*> get() = ContextKeys.frameClock

    suspend fun <R> dispatchSuspend(transform: (Long) -> R): R {
        when (kind) {
            0 -> {
                val payload = this.payload as UiDispatcher
                return suspendCancellableCoroutine { continuation ->
                    val spec = FrameResumer(continuation, transform)
                    if (payload.choreographer == resource as Choreographer) {
                        // Same choreographer: queue on the dispatcher and schedule one dispatch per frame.
                        synchronized(payload.lock) {
                            payload.frameCallbacks.add(spec)
                            // While frameScheduled is true no second post happens, so two requests
                            // before the frame give two queued entries and one posted callback.
                            if (!payload.frameScheduled) {
                                payload.frameScheduled = true
                                payload.choreographer.postFrameCallback(payload.dispatchCallback)
                            }
                        }
                        // Cancellation removes only this entry; the posted dispatch callback stays
                        // scheduled.
                        continuation.invokeOnCancellation {
                            synchronized(payload.lock) {
                                payload.frameCallbacks.remove(spec)
                            }
                        }
                    } else {
                        (resource as Choreographer).postFrameCallback(spec)
                        continuation.invokeOnCancellation {
                            (resource as Choreographer).removeFrameCallback(spec)
                        }
                    }
                }
            }
            1 -> {
                val scheduler = this.payload as FrameScheduler
                val target = resource as FrameTarget
                return suspendCancellableCoroutine { continuation ->
                    val request = FrameRequest()
                    request.continuation = continuation
                    request.onFrame = transform
                    val registration = scheduler.schedule(request, target)
                    continuation.invokeOnCancellation {
                        registration.cancel()
                    }
                }
            }
            else -> {
                val latch = this.payload as Latch
                // The open flag is read under the latch lock, and an open latch skips suspension
                // entirely.
                val open = synchronized(latch.lock) {
                    latch.isOpen
                }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.lock) {
                            latch.awaiters.add(continuation)
                        }
                        continuation.invokeOnCancellation {
                            synchronized(latch.lock) {
                                latch.awaiters.remove(continuation)
                            }
                        }
                    }
                }
                val delegate = resource as FrameDispatchElement
                return delegate.dispatchSuspend(transform)
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Visits only this element, as a single-element context does.
        return operation(initial, this)
    }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override operator fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
