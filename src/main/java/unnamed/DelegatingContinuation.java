/*
 * Resumes a suspended JsonRpcClient.callMethod: invokeSuspend saves the result, sets the sign bit
 * of label, and calls callMethod on delegate again with this continuation.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {

    public String name;

    public Object value;

    public int label;

    public final JsonRpcClient delegate;

    public DelegatingContinuation(JsonRpcClient delegate, ContinuationBase continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        return delegate.callMethod(null, null, false, this);
    }
}
