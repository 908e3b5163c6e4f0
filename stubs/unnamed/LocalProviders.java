package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Adapter: the Compose runtime's CompositionLocalProvider under the code's name. */
public final class LocalProviders {
    private LocalProviders() {
    }

    @SuppressWarnings("unchecked")
    public static void provide(ProvidedValue<?>[] values, ComposableLambda content, Composer composer, int changed) {
        // The changed argument is ignored and 0 is passed, so the runtime treats every argument as
        // uncertain.
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer.real, 0);
    }
}
