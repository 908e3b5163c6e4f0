package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;

/** Adapter: the code's Spacer (one of its five names for it), the real one; and its lock icon. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerKt.Spacer(UiModifier.of(modifier), composer.real, 0);
    }

    public static VectorIcon lockIcon() {
        return new VectorIcon(LockKt.getLock(Icons.Filled.INSTANCE));
    }
}
