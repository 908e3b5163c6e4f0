/*
 * Continuation for fetchPoolMetrics: on resume it stores the result, sets the label's high bit and
 * calls fetchPoolMetrics again with itself. A suspended marker is passed straight through, and any
 * other outcome is boxed.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {

    public int label;

    public Object result;

    public final PoolService owner;

    public SuspendCallContinuation(PoolService owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        Object outcome = owner.fetchPoolMetrics(0, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultWrapper.box(outcome);
    }
}
