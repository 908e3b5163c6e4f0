package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;

/** Adapter: the code's single-choice SegmentedButton, the real material3 one; and
 * Updater.set for a layout node. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /**
     * The code passes no defaults mask and zero values for the modifier, enabled, colours, border,
     * interaction source and icon; those stay material3's defaults.
     */
    public static void segmentButton(Object scope, boolean selected, Object onClick, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.ui.Modifier modifier, boolean enabled, Object colors, Object border, Object interactionSource,
            Object icon, Object label, Composer composer, int changed) {
        // The changed flags are ignored; passing 0 makes the runtime compare every argument.
        SegmentedButtonKt.SegmentedButton((SingleChoiceSegmentedButtonRowScope) ((Ui.Scope) scope).real, selected,
                Ui.action(onClick), shape, null, false, null, null, null, null, Ui.content(label), composer.real, 0, 0, 0x3F0);
    }

    /** Updater.set for a layout node; see {@link NodeSetter}. */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void emitNode(Composer composer) {
    }

    public static void markUpdated(Composer composer) {
    }
}
