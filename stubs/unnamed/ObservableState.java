package unnamed;

/** Adapter: the code's name for the Compose runtime's MutableState; see {@link MutableValue}. */
public interface ObservableState extends MutableState {
}
