package unnamed;

/** Adapter: the Compose runtime's mutableStateOf under the code's name; see {@link StateFactory}. */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableValue mutableStateOf(Object value) {
        return StateFactory.newState(value);
    }
}
