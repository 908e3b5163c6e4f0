package unnamed;

/** Adapter: the saved-state registry's lock object. */
public final class StateStore {
    public final int kind;

    public StateStore(int kind) {
        this.kind = kind;
    }
}
