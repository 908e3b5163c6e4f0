package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Adapter: Compose's font weights under the code's names. */
public final class FontWeights {
    public static final FontWeight bold = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
