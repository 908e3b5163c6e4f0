/*
 * Continuation frame for a delay step: on resume it stores the result, sets the top bit of
 * labelBits, and re-enters NumberUtils.delayFor with a zero delay, a null argument and itself.
 */
package unnamed;

public final class DelayFrame extends ContinuationBase {
    public DelayState state;
    public Object result;
    public int labelBits;

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return NumberUtils.delayFor(0L, null, this);
    }

    public DelayFrame(ValueSource completion) {
        super(completion);
    }
}
