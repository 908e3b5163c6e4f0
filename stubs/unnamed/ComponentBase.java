package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;

/** Adapter: the code's Checkbox and arrangements kept in this holder, the real ones. */
public final class ComponentBase {
    public static final SpacedArrangement centerArrangement = new SpacedArrangement(Arrangement.INSTANCE.getCenter());
    public static final VerticalArrangement topArrangement = Arrangements.TOP, VERTICAL_TOP = topArrangement, top = topArrangement;
    public static final HorizontalArrangement startArrangement = Arrangements.START, HORIZONTAL_START = startArrangement;
    public static final SpacedArrangement SPACE_BETWEEN = Arrangements.SPACE_BETWEEN, rowArrangement = SPACE_BETWEEN;

    private ComponentBase() {
    }

    public static SpacedArrangement dp(float dp) {
        return Arrangements.spacedBy(dp);
    }

    public static SpacedArrangement padding(float dp) {
        return Arrangements.spacedBy(dp);
    }

    /** material3's Checkbox less the modifier and interaction source, left at their defaults. */
    public static void checkbox(boolean checked, Object onCheckedChange, boolean enabled, CheckboxColors colors, Composer composer,
            int changed, int defaults) {
        CheckboxKt.Checkbox(checked, Ui.action1(onCheckedChange), null, enabled, colors, null, composer.real, 0, defaults | 36);
    }
}
