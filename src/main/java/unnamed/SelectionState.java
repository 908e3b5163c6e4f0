/*
 * A plain mutable holder for start and end wrappers, a visibility flag and a job handle.
 */
package unnamed;

public final class SelectionState {
    public MultiRoleWrapper start;
    public MultiRoleWrapper end;
    public boolean visible;
    public Job handle;
}
