package unnamed;

/** Adapter: the code's name for the Compose runtime's State, read-only side; see {@link MutableValue}. */
public interface ValueState {
    Object getValue();
}
