/*
 * A finite animation that interpolates each component from startVector to endVector through
 * animationStore and converts the result back with converter.fromVector. When
 * isFinishedAt(playTime) is true, getValueAt returns targetValue and getVelocityAt returns
 * velocityVector without touching the store. The store's valueVector is created once from
 * startVector and then overwritten in place on every call, so every conversion receives the same
 * vector object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VectorizedAnimation implements TimedAnimation {

    public AnimVector startVector;
    public AnimVector endVector;
    public Object targetValue;
    public Object initialValue;
    public TypeConverter converter;

    public VectorAnimationStore animationStore;

    public AnimVector velocityVector;

    public long durationNanos;

    @Override
    public final AnimVector getVelocityAt(long playTime) {
        if (!isFinishedAt(playTime)) {
            // While running, velocity comes from the store for the given start and end vectors;
            // after the end, the stored velocityVector is returned unchanged.
            return animationStore.velocityAt(playTime, this.startVector, this.endVector);
        } else {
            return velocityVector;
        }
    }

    @Override
    public final Object getTargetValue() {
        return targetValue;
    }

    @Override
    public final TypeConverter getTypeConverter() {
        return converter;
    }

    @Override
    public final long getDurationNanos() {
        return durationNanos;
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final Object getValueAt(long playTime) {
        if (!isFinishedAt(playTime)) {
            Function1 transform = converter.fromVector;
            VectorAnimationStore store = animationStore;
            AnimVector startVector = this.startVector;
            AnimVector endVector = this.endVector;
            AnimVector valueVector = store.valueVector;
            // The lazily created vector takes its size from startVector.newInstance(). That size
            // sets how many components are interpolated, so a size of 2 means two valueAt calls
            // per frame.
            if (valueVector == null) {
                valueVector = startVector.newInstance();
                store.valueVector = valueVector;
            }
            int size = valueVector.size();
            for (int i = 0; i < size; i++) {
                if (store.valueVector == null) {
                    Checks.throwUninitialized("valueVector");
                    throw null;
                }
                // Component i gets store.animation.valueAt(startVector.get(i), endVector.get(i),
                // playTime). set takes the value first and the index second.
                store.valueVector.set(store.animation.valueAt(startVector.get(i), endVector.get(i), playTime), i);
            }
            if (store.valueVector == null) {
                Checks.throwUninitialized("valueVector");
                throw null;
            }
            return transform.invoke(store.valueVector);
        } else {
            return this.targetValue;
        }
    }
}
