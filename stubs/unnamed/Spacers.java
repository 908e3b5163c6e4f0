package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;

/** Adapter: Compose's Spacer and the Lock icon under the code's names. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        ComposeCalls.spacer(modifier, composer.real, 0);
    }

    public static VectorIcon lockIcon() {
        return new VectorIcon(LockKt.getLock(Icons.Filled.INSTANCE));
    }
}
