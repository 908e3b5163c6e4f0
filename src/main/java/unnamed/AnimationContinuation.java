/*
 * Resumes a suspended AnimationHelper.animate call: invokeSuspend stores the result, sets the sign
 * bit of state, and calls animate again with this continuation and empty arguments.
 */
package unnamed;

/**
 * Used when a job is suspended.
 */
public final class AnimationContinuation extends ContinuationBase {

    public float progress;

    public AnimationSpec animationSpec;

    public Object value;

    public int state;

    public AnimationContinuation(final ValueSource completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        state |= Integer.MIN_VALUE;
        return AnimationHelper.animate(null, null, 0.0f, null, null, this);
    }
}
