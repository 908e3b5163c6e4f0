/*
 * r stores the incoming result, sets the top bit of label, and returns what host.d gives when
 * called with two nulls and this frame.
 */
package unnamed;

public final class SuspendContinuation extends wr
{
    public k01 owner;
    public cw1 state;
    public Object result;
    public int label;
    public final dq0 host;
    
    public SuspendContinuation(final dq0 host, final wr continuation) {
        super(continuation);
        this.host = host;
    }
    
    @Override
    public final Object r(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.d(null, null, this);
    }
}
