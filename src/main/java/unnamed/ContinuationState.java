/*
 * Holds the saved values and the resume label of a suspended ComposeFunctions.runTask call, and
 * re-enters that call when resumed.
 */
package unnamed;

public final class ContinuationState extends RpcContinuation {
    public Object result;
    public Object input;
    public Object receiver;
    public int label;
    public StateHolder context;

    public ContinuationState(ValueSource u) {
        super(u);
    }

    @Override
    public final Object resume(Object u) {
        this.input = u;
        // Setting the sign bit of label lets the re-entered code tell a resumed call from a first
        // call, while the low bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return ComposeFunctions.runTask(null, null, null, null, this);
    }
}
