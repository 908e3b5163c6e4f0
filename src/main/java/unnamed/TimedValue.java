/*
 * A TimedBase that carries a duration in milliseconds. withTime makes a new instance at the given
 * time with the same duration, and copyFrom copies only the duration.
 */
package unnamed;

public final class TimedValue
        extends TimedBase {

    public long durationMillis;

    @Override
    public final void copyFrom(TimedBase value) {
        // The cast makes copying from any other TimedBase subclass throw ClassCastException.
        durationMillis = ((TimedValue) value).durationMillis;
    }

    @Override
    public final TimedBase withTime(long time) {
        return new TimedValue(time, durationMillis);
    }

    public TimedValue(long time, long durationMillis) {
        super(time);
        this.durationMillis = durationMillis;
    }
}
