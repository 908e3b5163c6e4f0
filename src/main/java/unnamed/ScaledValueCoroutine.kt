/*
 * Runs suspendable animation and scroll steps selected by stateId. Modes 0 and 1 animate a
 * RatingHolder's secondary or primary animation to value, using AnimationSpecs.snap when instant
 * is set. Mode 2 runs the scroll-by-offset semantics action of a ScaleHolder's node with (0,
 * value) and returns the y part of its result as a Float. invoke builds a fresh copy through
 * create and runs it; label records whether the single suspension point has been passed.
 */
package unnamed

class ScaledValueCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    constructor(holder: RatingHolder, value: Float, completion: Continuation?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.holder = holder
        this.value = value
    }
    constructor(scaleHolder: ScaleHolder, completion: Continuation?) : super(2, completion) {
        this.stateId = 2
        this.holder = scaleHolder
    }

    val stateId: Int
    val holder: Any?
    var value: Float = 0f
    var label: Int = 0

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(completion as Continuation?, value) as ScaledValueCoroutine).invokeSuspend(Unit)

    /**
     * In mode 2 the amount comes from create's value argument, which must be a Number; modes 0 and
     * 1 reuse the value given at construction.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation = when (stateId) {
        0 -> ScaledValueCoroutine(holder as RatingHolder, this.value, completion, 0)
        1 -> ScaledValueCoroutine(holder as RatingHolder, this.value, completion, 1)
        else -> (ScaledValueCoroutine(holder as ScaleHolder, completion)).also { it.value = (value as Number).toFloat() }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Unit; val holder = this.holder
        return when (stateId) {
            0 -> {
                val ratings = holder as RatingHolder; val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // With no secondaryAnimation there is nothing to animate, so the step
                        // finishes with Unit at once; mode 1 does the same when primaryAnimation
                        // is null.
                        ResultUtils.throwOnFailure(result); val animation = ratings.secondaryAnimation ?: return unit
                        val target: Float = value
                        // When instant is set, AnimationSpecs.snap takes the place of the holder's
                        // own spec for this animation.
                        val spec = if (ratings.instant) AnimationSpecs.snap else ratings.spec
                        label = 1; if (AnimatedValue.animateTo(animation, target, spec, this) == suspended) return suspended
                    }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                unit
            }
            1 -> {
                val ratings = holder as RatingHolder; val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result); val animation = ratings.primaryAnimation ?: return unit
                        val target: Float = value
                        val spec = if (ratings.instant) AnimationSpecs.snap else ratings.spec
                        label = 1; if (AnimatedValue.animateTo(animation, target, spec, this) == suspended) return suspended
                    }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                unit
            }
            else -> {
                val node = (holder as ScaleHolder).node; val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(outcome); val amount = value
                        val config = node.config; val key = SemanticsActionKeys.scrollByOffset; val found = config.props.get(key)
                        // The node must carry the scrollByOffset action, or the step fails with
                        // "Required value was null."
                        val scrollBy = (if (found != null) (found as (Any?, Any?) -> Any?) else null) ?: throw StringFormat.illegalState("Required value was null.")
                        val range = node.config.require(SemanticsPropertyKeys.axisRange) as AxisRange
                        // packs (0, amount) as an x/y float pair
                        val offset = JobId.of(java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(amount).toLong() and 0xffffffffL))
                        // In the offset just built, amount 12.5f has raw bits 0x41480000 and 0.0f
                        // contributes a zero high word, so it packs as 0x0000000041480000; the
                        // 0xffffffffL mask keeps a negative amount's bits from sign-extending into
                        // the x half.
                        label = 1
                        outcome = scrollBy.invoke(offset, this)
                        if (outcome == suspended) return suspended
                    }
                    1 -> { ResultUtils.throwOnFailure(outcome) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // The action's result is also a packed pair; its low 32 bits, the y half, are read
                // back as the Float returned.
                val intBitsToFloat = java.lang.Float.intBitsToFloat(((outcome as JobId).packedValue and 0xffffffffL).toInt())
                intBitsToFloat
            }
        }
    }
}
