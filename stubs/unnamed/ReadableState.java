package unnamed;

/** Adapter: the code's name for the Compose runtime's State (a value read in a snapshot). */
public interface ReadableState {
    Object getValue();
}
