/*
 * Keeps scale, pivot, offset and color values for a layer together with two observable drag flags.
 * The constructor fills a LayerStateHolder with false "set" flags and default values (scale 1, the
 * default pivot, the unspecified color) before publishing it. setDragging keeps dragEnded in step
 * with dragging, and the two getters read those observables.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollAnimationState {
    public final LayerStateHolder stateHolder;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public long pivot = PackedOffset.defaultValue;

    public long offset = 0;

    public long color;
    public AxisVelocityTracker velocityTracker;

    public final ObservableValue dragging;

    public final ObservableValue dragEnded;

    public final long id = IdSource.next();

    public ScrollAnimationState() {
        Boolean bool = Boolean.FALSE;
        this.dragging = StateFactory.create(bool);
        this.dragEnded = StateFactory.create(bool);
        LayerStateHolder holder = new LayerStateHolder();
        holder.scaleXSet = StateFactory.create(bool);
        holder.scaleX = new FloatValueState(1.0F);
        holder.scaleYSet = StateFactory.create(bool);
        holder.scaleY = new FloatValueState(1.0F);
        holder.pivotSet = StateFactory.create(bool);
        long defaultPivot = PackedOffset.defaultValue;
        holder.pivot = StateFactory.create(PackedOffset.box(defaultPivot));
        holder.colorSet = StateFactory.create(bool);
        long unspecifiedColor = PackedColor.unspecified;
        holder.color = StateFactory.create(PackedColor.box(unspecifiedColor));
        // Orders every write to the holder's fields before the holder reference is stored into the
        // final field, so a reader of stateHolder sees it fully filled.
        VarHandle.storeStoreFence();
        this.stateHolder = holder;
        this.color = unspecifiedColor;
    }

    public final boolean isDragEnded() {
        return ((Boolean) this.dragEnded.getValue()).booleanValue();
    }

    public final boolean isDragging() {
        return ((Boolean) this.dragging.getValue()).booleanValue();
    }

    public final void setDragging(boolean z) {
        // dragEnded turns true only on a true-to-false change of dragging, and false whenever
        // dragging is set true; setting false while already false leaves dragEnded unchanged.
        if (((Boolean) this.dragging.getValue()).booleanValue() && !z) {
            this.dragEnded.setValue(Boolean.TRUE);
        } else if (z) {
            this.dragEnded.setValue(Boolean.FALSE);
        }
        this.dragging.setValue(Boolean.valueOf(z));
    }
}
