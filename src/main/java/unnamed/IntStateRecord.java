/*
 * A timed record that holds one int. create copies the value into a new record stamped with the
 * given time, and assignFrom copies the value from another record.
 */
package unnamed;

public final class IntStateRecord extends TimedBase{
    public int value;

    public IntStateRecord(int value, long elapsedTime) {
        super(elapsedTime);
        this.value = value;
    }

    @Override
    public final void assignFrom(TimedBase other) {
        // other must be an IntStateRecord; any other type throws ClassCastException.
        this.value = ((IntStateRecord)other).value;
    }

    @Override
    public final TimedBase create(long elapsedTime) {
        return new IntStateRecord(this.value, elapsedTime);
    }
}
