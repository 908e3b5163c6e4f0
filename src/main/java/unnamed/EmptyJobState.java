/*
 * A connecting state with no snapshot: it records only whether it is active, getSnapshot always
 * returns null, and toString prints Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyJobState implements ConnectingState {
    public final boolean active;

    public EmptyJobState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final Snapshot getSnapshot() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
