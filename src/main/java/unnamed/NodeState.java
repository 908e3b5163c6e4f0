/*
 * Node element holding a key, invoker and payload; createState builds a KeyedNode from key and
 * invoker and updateState copies them onto an existing one, while the payload only takes part in
 * equality and hashing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class NodeState extends NodeBase {

    public final NodeKey key;
    public final Function2 invoker;
    public final Object payload;
    
    public NodeState(NodeKey key, Function2 invoker, Object payload) {
        this.key = key;
        this.invoker = invoker;
        this.payload = payload;
    }
    
    @Override
    public final Node createState() {
        KeyedNode state = new KeyedNode();
        state.key = key;
        state.invoker = invoker;
        return state;
    }

    @Override
    public final void updateState(Node node) {
        // Expects the node made by createState; any other node type fails this cast.
        KeyedNode state = (KeyedNode) node;
        state.key = key;
        state.invoker = invoker;
    }
    
    @Override
    public final int hashCode() {
        return HashUtil.hashBoolean(this.key.hashCode() * 31, 31, false) + this.payload.hashCode();
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NodeState.class != obj.getClass()) {
            return false;
        }
        NodeState that = (NodeState) obj;
        // Keys must be the same instance, while payloads are compared with equals.
        return this.key == that.key && this.payload.equals(that.payload);
    }
}
