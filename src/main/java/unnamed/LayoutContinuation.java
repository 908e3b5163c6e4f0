/*
 * Holds the locals of a suspended runLayout call across suspension, with label recording where it
 * stopped.
 */
package unnamed;

public final class LayoutContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public LayoutBlock L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public LayoutAnimator animator;
    public Tween tween;
    public ServiceResult serviceResult;
    public boolean reversed;
    public float progress;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set, then runLayout is re-entered with null arguments and only
        // this object.
        this.label = this.label | 0x80000000;
        return LayoutSupport.runLayout(null, null, null, null, null, null, null, this);
    }

    public LayoutContinuation(ValueSource valueSource) {
        super(valueSource);
    }
}
