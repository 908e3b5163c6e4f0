package unnamed;

import androidx.compose.foundation.CanvasKt;

/** Adapter: the code's Canvas and modifier materializing, the real foundation ones. */
public final class ComposeFoundation {
    private ComposeFoundation() {
    }

    /** onDraw is the code's Function1 of the real DrawScope. */
    @SuppressWarnings("unchecked")
    public static void canvas(androidx.compose.ui.Modifier modifier, Object onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(UiModifier.of(modifier), Ui.action1(onDraw), composer.real, 0);
    }

    public static UiModifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return Ui.materialize(composer, modifier);
    }
}
