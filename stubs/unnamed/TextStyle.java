package unnamed;

/** Adapter: a name the code gives a text style, a {@link TextAppearance}. */
public interface TextStyle {
}
