/*
 * Continuation frame that saves the resumed result, sets the top bit of labelBits, and re-enters
 * owner.resume with itself.
 */
package unnamed;

public final class SuspendFrame extends ContinuationBase {
    public Object result;
    public int labelBits;
    public final ResultOwner owner;

    public SuspendFrame(ResultOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.resume(this);
    }
}
