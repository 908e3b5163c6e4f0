/*
 * Runs one of two suspendable animation jobs chosen by stateId: mode 0 animates the holder's
 * AnimatedValue to amount with the given spec, while mode 1 runs a per-frame step on payload for
 * as long as the launching scope stays active. invoke builds a fresh copy through create and
 * drives it with invokeSuspend, a state machine keyed on label; label, input and amount are the
 * fields that carry state across a suspension.
 */
package unnamed

import java.lang.invoke.VarHandle

class RatingSyncCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    constructor(holder: AnimatableHolder, amount: Float, spec: AnimSpec, completion: Continuation?) : super(2, completion) {
        this.stateId = 0
        this.input = holder
        this.amount = amount
        this.payload = spec
    }
    constructor(frameTarget: FrameTarget, completion: Continuation?) : super(2, completion) {
        this.stateId = 1
        this.payload = frameTarget
    }

    val stateId: Int
    var amount: Float = 0f
    val payload: Any?
    var input: Any? = null
    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation?, scope) as RatingSyncCoroutine).invokeSuspend(Unit)

    /**
     * For mode 1 the value argument is the CoroutineScope; it is stored in input so invokeSuspend
     * can read its context and check isActive.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation = when (stateId) {
        0 -> RatingSyncCoroutine(input as AnimatableHolder, amount, payload as AnimSpec, completion)
        else -> (RatingSyncCoroutine(payload as FrameTarget, completion)).also { it.input = value }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = Unit
        return when (stateId) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val animatable = (input as AnimatableHolder).animatable as AnimatedValue
                        val target = amount
                        label = 1
                        // label is set to 1 before animateTo, so a resumption only rethrows a
                        // failure and ends with Unit.
                        if (AnimatedValue.animateTo(animatable, target, payload as AnimSpec, this) == suspended) unit = suspended
                    }
                    1 -> { ResultUtils.throwOnFailure(result) }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); unit = null }
                }
                unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED; var amountLocal: Float; val scope: CoroutineScope
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result); scope = input as CoroutineScope
                        // The motion duration scale is read once at the start; on a resumption at
                        // label 1 it is restored from amount instead of being read from the
                        // context again.
                        amountLocal = MotionUtils.durationScale(scope.coroutineContext)
                    }
                    1 -> {
                        amountLocal = amount; scope = input as CoroutineScope; ResultUtils.throwOnFailure(result)
                    }
                    else -> { ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // repeats once per frame while the scope is active
                while (ScopeChecks.isActive(scope)) {
                    val frameTarget = payload as FrameTarget; val step = ProgressStepLibrary(2)
                    step.inputBuffer = frameTarget; step.minGap = amountLocal
                    VarHandle.storeStoreFence()
                    // Scope, scale and label are saved before the frame wait because a resumption
                    // re-enters at label 1 and rebuilds its locals from these fields; a
                    // non-suspended frame simply loops again.
                    input = scope; amount = amountLocal; label = 1
                    val frameContext = this.context
                    if (FrameClocks.clockOf(frameContext).withFrameNanos(step, this) == suspended) {
                        unit = suspended
                        break
                    }
                }
                unit
            }
        }
    }
}
