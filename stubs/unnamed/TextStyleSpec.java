package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Adapter: the code's name for a real Compose TextStyle. */
public final class TextStyleSpec {
    public final TextStyle real;

    public TextStyleSpec(TextStyle real) {
        this.real = real;
    }
}
