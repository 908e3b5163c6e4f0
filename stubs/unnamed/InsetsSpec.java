package unnamed;

import kotlin.jvm.functions.Function1;

/** Adapter: the code's choice of window insets, as the real padding modifier for them. */
public final class InsetsSpec {
    final Function1<androidx.compose.ui.Modifier, androidx.compose.ui.Modifier> padding;

    public InsetsSpec(Function1<androidx.compose.ui.Modifier, androidx.compose.ui.Modifier> padding) {
        this.padding = padding;
    }
}
