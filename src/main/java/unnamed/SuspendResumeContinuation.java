/*
 * Resumes a suspended fetchMetricsHistory call: it stores the result, sets the sign bit of label
 * and calls the delegate again with 0L and itself as the continuation.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public final PoolService delegate;
    public int label;
    public Object result;

    public SuspendResumeContinuation(PoolService delegate, ContinuationBase completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;

        // A suspended marker is passed straight up, and any other value is boxed before returning.
        Object stats = this.delegate.fetchMetricsHistory(0L, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (stats == coroutineSingletons) {
            return coroutineSingletons;
        }
        return ResultWrapper.box(stats);
    }
}
