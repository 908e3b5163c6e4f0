package unnamed;

/** Adapter: the code's text style value, holding the real TextStyle. */
public final class TextAppearance {
    public final androidx.compose.ui.text.TextStyle real;

    public TextAppearance(androidx.compose.ui.text.TextStyle real) {
        this.real = real;
    }
}
