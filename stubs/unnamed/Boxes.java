package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** Adapter: the code's empty Box, the real one. */
public final class Boxes {
    private Boxes() {
    }

    public static void box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // The changed flags are ignored; passing 0 makes the runtime compare every argument.
        BoxKt.Box(UiModifier.of(modifier), composer.real, 0);
    }
}
