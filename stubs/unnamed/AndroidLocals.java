/*
 * Exposes Compose's LocalContext under two field names.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Adapter: Compose's LocalContext under the code's names. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal<?> CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<?> context = CONTEXT;

    private AndroidLocals() {
    }
}
