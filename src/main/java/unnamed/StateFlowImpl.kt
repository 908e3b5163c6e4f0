package unnamed

import java.lang.invoke.VarHandle
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Conflating state holder; each collector is woken through its own slot.
 */
internal class StateFlowImpl(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(),
    StateFlow<Any?>, FlowCollector<Any?> {

    // accessed through Unsafe, looked up by name in the companion
    @Volatile
    private var `_state$volatile`: Any?

    companion object {
        // Field offset used by every Unsafe read and write of the state; the string must match the
        // field name, or class initialization fails.
        @JvmField
        val stateOffset: Long =
            UnsafeAccess.unsafe.objectFieldOffset(
                StateFlowImpl::class.java.getDeclaredField("_state\$volatile")
            )
    }

    init {
        `_state$volatile` = initialState
    }

    /**
     * Even while idle, odd while an updater is waking collectors; each update made during that
     * window adds 2, so it stays odd.
     */
    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override fun createSlot(): StateFlowSlot {
        val node = StateFlowSlot(AtomicReference(null))
        // Orders the new slot's stores before whatever store later publishes the slot to other
        // threads.
        VarHandle.storeStoreFence()
        return node
    }

    override fun createSlotArray(): Array<StateFlowSlot?> {
        return arrayOfNulls<StateFlowSlot>(2)
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        // A null expect is mapped to the sentinel, so a stored null can match; a raw null
        // expectedState means "no expectation".
        return updateState(expect ?: ComposeSupport.nullState, update ?: ComposeSupport.nullState)
    }

    override val replayCache: List<Any?>
        get() = listOf(value)

    override var value: Any?
        get() {
            val s = UnsafeAccess.unsafe.getObjectVolatile(this, stateOffset)
            return if (s === ComposeSupport.nullState) null else s
        }
        set(value) {
            // Null expectation makes this unconditional; a null value is stored as the sentinel.
            updateState(
                expectedState = null, newState = value ?: ComposeSupport.nullState
            )
        }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val job = currentCoroutineContext()[Job]
            // Null means nothing emitted yet, so the first pass always delivers the current value.
            var oldState: Any? = null // previously emitted value
            // The loop is arranged so that it starts delivering current value without waiting
            while (true) {
                val newState = UnsafeAccess.unsafe.getObjectVolatile(this, stateOffset)
                // stop once the collecting job is no longer active
                if (job != null && !job.isActive) throw job.getCancellationException()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === ComposeSupport.nullState) null else newState)
                    oldState = newState
                }
                // Suspend unless an update was signalled meanwhile; a cancelled wait leaves the loop and frees the slot
                if (slot.pending.getAndSet(ComponentBase.PENDING) != ComponentBase.NONE) {
                    // If an updater switched PENDING to NONE before the continuation was stored,
                    // resume at once so that signal is not lost.
                    suspendCancellableCoroutine(fun(cont: CancellableContinuation<Unit>) {
                        if (!(slot.pending.compareAndSet(ComponentBase.PENDING, cont))) cont.resume(Unit)
                    })
                }
            }
        } finally {
            // Runs on every exit, including cancellation, so the slot returns to the pool.
            freeSlot(slot)
        }
    }

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        val curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = UnsafeAccess.unsafe.getObjectVolatile(this@StateFlowImpl, stateOffset)
            // Only a CAS mismatch returns false; comparisons use equals, not identity.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            UnsafeAccess.unsafe.putObjectVolatile(this@StateFlowImpl, stateOffset, newState)
            curSequence = sequence
            // Another caller is waking collectors; bumping the sequence makes its final check
            // fail, so it runs one more pass for this value.
            if (curSequence and 1 != 0) { // update is in progress
                sequence = curSequence + 2
                return true // updated
            }
            sequence = curSequence + 1 // make sequence odd
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock. Loop until we're done firing all the changes,
           so that concurrent updates are fired one batch after another.
         */
        var sequence = curSequence
        while (true) {
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val pending = slot.pending
                    while (true) {
                        // Null means the slot's collector has not reached its first wait yet.
                        val state = pending.get() ?: break
                        if (state === ComponentBase.NONE) break
                        else if (state === ComponentBase.PENDING) {
                            if (pending.compareAndSet(state, ComponentBase.NONE)) break
                        } else {
                            // Swapping in PENDING before resuming means each continuation is
                            // resumed once, even with several updaters.
                            if (pending.compareAndSet(state, ComponentBase.PENDING)) {
                                (state as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            // check if have more updates while firing this batch
            synchronized(this) {
                // Example: sequence 4 becomes 5 at start; two concurrent updates make it 9; 9 != 5
                // forces a pass, then 9 == 9 sets it to 10.
                if (this.sequence == sequence) { // nothing changed -- we are done
                    this.sequence = sequence + 1 // make sequence even again
                    return true // done, no concurrent modifications
                }
                sequence = this.sequence // retry
                curSlots = slots // reload current reference to collectors under lock
            }
        }
    }
}
