/*
 * A subclass of SnapshotListBase with no members of its own, shared through the single static
 * instance EMPTY.
 */
package unnamed;

public final class EmptySnapshotList extends SnapshotListBase {
    public static final EmptySnapshotList EMPTY = new EmptySnapshotList();
}
