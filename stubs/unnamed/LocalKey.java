package unnamed;

/** Adapter: the code's name for a key of theme values, a {@link ThemeLocal}. */
public interface LocalKey {
}
