package unnamed;

/** Adapter: the Compose runtime's mutableStateOf under the code's name; see {@link StateFactory}. */
public final class States {
    private States() {
    }

    public static MutableValue mutable(Object value) {
        return StateFactory.newState(value);
    }
}
