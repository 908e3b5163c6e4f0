package unnamed;

/** Adapter: Updater.set for a layout node, and the steps around it, under the code's names; see {@link NodeSetter}. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** setCompositeKeyHash(hash, composer, setter, composer). */
    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer unused) {
        NodeUpdater.set(setter, composer, hash);
    }
}
