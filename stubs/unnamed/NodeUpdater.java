package unnamed;

/** Adapter: Updater.set and the compound-key-hash setter of a layout node, under the code's names. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.set(composer.real, value);
    }

    /** setCompositeKeyHash(hash, composer, setter, composer). */
    public static void updateKey(int hash, Composer composer, NodeSetter setter, Composer unused) {
        setter.set(composer.real, hash);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void endNode(Composer composer) {
    }

    public static void flush(Composer composer) {
    }
}
