/*
 * Describes a node by key, owner, enabled flag and optional Boolean flag. create() builds a
 * NodeImpl with the default config from these values, and update() pushes them into an existing
 * NodeImpl, tracking whether anything changed. equals and hashCode cover the same four fields.
 */
package unnamed;

final class NodeFactory<T> extends NodeBase {
    public Key key;
    public NodeOwner owner;
    public boolean enabled;
    public Boolean flag;

    @Override
    public final Node create() {
        Key key = this.key;
        NodeOwner owner = this.owner;
        boolean enabled = this.enabled;
        Boolean flag = this.flag;
        Config config = Defaults.DEFAULT;
        NodeImpl node = new NodeImpl(config, enabled, null, owner);
        node.key = key;
        node.flag = flag;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NodeFactory) {
                Key key = this.key;
                NodeFactory other = (NodeFactory) o;
                if (Objects2.areEqual(key, other.key) && owner == other.owner && enabled == other.enabled && Objects2.areEqual(flag, other.flag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void update(Node node) {
        // The node must be a NodeImpl, as create() returns; any other Node type throws
        // ClassCastException.
        NodeImpl impl = (NodeImpl) node;
        Key key = this.key;
        NodeOwner owner = this.owner;
        boolean enabled = this.enabled;
        Boolean flag = this.flag;
        impl.getClass();
        boolean changed;
        // Only a changed key triggers invalidateKey; changes to owner and flag just set changed.
        if (!Objects2.areEqual(impl.key, key)) {
            impl.key = key;
            impl.invalidateKey();
            changed = true;
        } else {
            changed = false;
        }
        if (impl.owner != owner) {
            impl.owner = owner;
            changed = true;
        }
        if (!Objects2.areEqual(impl.flag, flag)) {
            impl.flag = flag;
            changed = true;
        }
        // enabled is forwarded unconditionally rather than compared here, and changed tells
        // updateNode whether the key, owner or flag differed.
        impl.updateNode(impl.props, enabled, null, owner, changed);
    }

    @Override
    public final int hashCode() {
        int keyHash = key.hashCode() * 31;
        int hash = HashUtils.combine((owner.hashCode() + keyHash) * 31, 31, this.enabled);
        Boolean flag = this.flag;
        // 923521 is 31 to the fourth power.
        return (hash + (flag != null ? flag.hashCode() : 0)) * 923521;
    }

    public NodeFactory() {}
}
