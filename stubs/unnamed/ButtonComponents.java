package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;

/** Adapter: the code's filled Button (one of its names for it), the real material3 one. */
public final class ButtonComponents {
    private ButtonComponents() {
    }

    /** material3's Button less the interaction source, which the code leaves at its default. */
    public static void button(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border,
            PaddingValues contentPadding, Object content, Composer composer, int changed, int defaults) {
        // The caller's changed flags are dropped for 0, so the runtime compares every argument
        // instead of skipping.
        ButtonKt.Button(Ui.action(onClick), UiModifier.of(modifier), enabled, shape, colors, elevation, border, contentPadding, null,
                Ui.content3(content), composer.real, 0, defaults | 256);
    }
}
