package unnamed;

/** Adapter: Updater.set for a layout node, and the steps around it, under the code's names; see {@link NodeSetter}. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void setNodeProperty(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void applyPendingChanges(Composer composer) {
    }
}
