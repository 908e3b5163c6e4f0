package unnamed;

/** Adapter: the code's name for a real content scope, handed in as a {@link Ui.Scope}. */
public interface SegmentedRowScope {
}
