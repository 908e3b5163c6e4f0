/*
 * The continuation for a suspending fetchPoolAlerts call on a service: resuming stores the result,
 * sets the label's sign bit and calls the method again, passing this state.
 */
package unnamed;

public final class SuspendCallState extends ContinuationBase {
    /**
     * The service whose fetchPoolAlerts call is re-entered on resume.
     */
    public final PoolService owner;  // service whose suspend call is resumed
    public Object result;            // result passed in on resume
    public int label;                // resume label

    public SuspendCallState(PoolService service, ContinuationBase completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        Object pool = this.owner.fetchPoolAlerts(this);
        // The suspension marker is returned as is; any other value is boxed by ResultWrapper.
        return pool == CoroutineSingletons.COROUTINE_SUSPENDED ? pool : ResultWrapper.box(pool);
    }
}
