/*
 * Continuation frame that stores the result on resume, sets the top bit of labelBits, and calls
 * its owner's handle with a null first argument and itself.
 */
package unnamed;

public final class ResultFrame extends ContinuationBase {
    public Object result;
    public int labelBits;
    public final ResultHandler owner;

    public ResultFrame(ResultHandler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.handle(null, this);
    }
}
