/*
 * Holds one NodeRecord that can be read and replaced. resolveConflict returns null unless an
 * implementation overrides it.
 */
package unnamed;

public interface ValueSlot {

    NodeRecord getValue();

    void setValue(NodeRecord v);

    default NodeRecord resolveConflict(NodeRecord local, NodeRecord remote, NodeRecord base) {
        return null;
    }

}
