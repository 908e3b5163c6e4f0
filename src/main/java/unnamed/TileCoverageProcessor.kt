/*
 * Collects scroll deltas, runs a scroll pass over them and then starts a fling. hasCollision
 * sign-flips the packed deltas of the first pointer change and its history, then sends the nonzero
 * ones into source. processTiles merges a delta with what unionBounds drains from source, feeds
 * the x and y velocity trackers, runs the scroll block and passes the tracked velocity to onFling.
 * Its label moves 0, 1, 2 across two suspension points.
 */
package unnamed

import java.lang.invoke.VarHandle

class TileCoverageProcessor : ValueSource {
    constructor(axis: DashboardMapper, onFling: (Any?, Any?) -> Any?, config: ScrollConfig) : super(axis, onFling, config)

    var source: InputEvent? = null
    var target: TileLayer? = null

    fun processTiles(input: DashboardMapper, f: ScrollDelta, wr: ContinuationImpl): Any? {
        val continuation: ProcessTilesContinuation
        // The sign bit of label flags a resumption; it is cleared before the switch so that label
        // reads 0, 1 or 2.
        if (wr is ProcessTilesContinuation && (wr.label and Int.MIN_VALUE) != 0) {
            // a resumed call reuses its own continuation
            wr.label -= Int.MIN_VALUE
            continuation = wr
        } else {
            continuation = ProcessTilesContinuation(this, wr)
        }
        val outcome = continuation.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val velocities = this.velocities
        when (continuation.label) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                val total = ValueRef()
                total.element = f
                val time = f.timeMillis
                // offset packs two floats, x in bits 32 to 63 and y in bits 0 to 31; for example,
                // 0x3F80000040000000 is logged as x 1.0 and y 2.0 at time.
                val offset = f.offset
                (velocities.x as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((offset shr 32).toInt()), time)
                (velocities.y as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()), time)
                // Pending deltas drained from source are summed, logged as one more sample at that
                // sum's timeMillis, and added to total, so a single scroll run covers them.
                val pending = unionBounds(this.source)
                if (pending != null) {
                    val pendingTime = pending.timeMillis
                    val pendingOffset = pending.offset
                    (velocities.x as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((pendingOffset shr 32).toInt()), pendingTime)
                    (velocities.y as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                    total.element = (total.element as ScrollDelta).plus(pending)
                }
                val block = ScrollBlock(this, input, total, null, 10)
                continuation.label = 1
                // Velocity is read only after the scroll block finishes; a resumption at label 1
                // falls through to the fling.
                if (runScroll(block, continuation) == suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(outcome)
            2 -> {
                ResultUtils.throwOnFailure(outcome)
                return Unit
            }
            else -> {
                ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val velocity = PackedVelocity.of(
            VelocityUtils.pack(
                (velocities.x as AxisVelocityTracker).velocity(Float.MAX_VALUE),
                (velocities.y as AxisVelocityTracker).velocity(Float.MAX_VALUE)
            )
        )
        continuation.label = 2
        if (this.onFling.invoke(velocity, continuation) == suspended) return suspended
        return Unit
    }

    fun hasCollision(event: PointerEventRef): Boolean {
        val f: EventSink? = this.source
        val change = CollectionsKt.firstOrNull(event.changes) as PointerChange?
        var sent: Boolean
        if (change != null) {
            val history = change.history()
            val size = history.size
            sent = false
            for (index in 0 until size) {
                val axis = this.axis
                val historical = history[index] as HistoricalChange
                // flips the sign of both packed floats
                val delta = historical.scrollDelta xor -0x7fffffff80000000L
                // Only deltas with a nonzero component along the axis are sent; trySend sits left
                // of || so every such delta goes out even after an earlier success.
                if (axis.component(axis.orient(delta)) != 0.0f) {
                    sent = f!!.trySend(ScrollDelta(delta, historical.uptimeMillis, false)) !is SendFailure || sent
                }
            }
            val axis = this.axis
            val delta = change.scrollDelta xor -0x7fffffff80000000L
            // Type 12 marks the change as immediate, so its delta is sent even when it is zero
            // along the axis.
            val immediate = event.type == 12
            if (axis.component(axis.orient(delta)) != 0.0f || immediate) {
                sent = f!!.trySend(ScrollDelta(delta, change.uptimeMillis, immediate)) !is SendFailure || sent
            }
        } else {
            sent = false
        }
        return sent || busy
    }
    companion object {
        @JvmStatic
        fun unionBounds(source: InputEvent?): ScrollDelta? {
            // Sums every ScrollDelta the drain sequence yields, so deltas a then b give a.plus(b);
            // when nothing is yielded the result is null.
            val drain = DrainLambda(1)
            drain.source = source
            VarHandle.storeStoreFence()
            var total: ScrollDelta? = null
            val iterator = SequenceUtils.iterator(
                SequenceUtils.sequence(SequenceBlock(drain, null, 2))
                    .block as (Any?, Any?) -> Any?
            )
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollDelta
                if (total != null) {
                    next = total.plus(next)
                }
                total = next
            }
            return total
        }
    }

}
