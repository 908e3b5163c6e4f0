package unnamed;

/** Adapter: a name the code gives a measure policy, a {@link LayoutPolicy}. */
public interface ColumnPolicy {
}
