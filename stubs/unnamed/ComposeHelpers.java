package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;

/** Adapter: the code's TextButton, spaced arrangements and percent corner size, the real ones. */
public final class ComposeHelpers {
    public static final VerticalArrangement verticalArrangement = Arrangements.TOP;
    public static final SpacedArrangement horizontalArrangement = Arrangements.SPACE_BETWEEN;

    private ComposeHelpers() {
    }

    /** material3's TextButton less elevation and interaction source, left at their defaults. */
    public static void textButton(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(Ui.action(onClick), UiModifier.of(modifier), enabled, shape, colors, null, border, contentPadding, null,
                Ui.content3(content), composer.real, 0, defaults | 0x120);
    }

    public static SpacedArrangement spacedBy(float dp) {
        return Arrangements.spacedBy(dp);
    }

    public static CornerSize percentCorner(int percent) {
        return new CornerSize(CornerSizeKt.CornerSize(percent));
    }
}
