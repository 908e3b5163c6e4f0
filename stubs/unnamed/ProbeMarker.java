package unnamed;

/** Adapter: the tag that marks the edge-to-edge probe view already added to a decor view. */
public interface ProbeMarker {
}
