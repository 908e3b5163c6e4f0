package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.draw.ClipKt;

/** Adapter: the code's Card and clip modifier, the real ones. */
public final class Cards {
    private Cards() {
    }

    /** material3's Card less the border, which the code leaves at its default. */
    public static void card(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, CardColors colors,
            CardElevation elevation, Object content, Composer composer, int changed, int defaults) {
        // The changed flags are ignored; passing 0 makes the runtime compare every argument.
        CardKt.Card(UiModifier.of(modifier), shape, colors, elevation, null, Ui.content3(content), composer.real, 0, defaults | 16);
    }

    public static UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return new UiModifier(ClipKt.clip(UiModifier.of(modifier), shape));
    }
}
