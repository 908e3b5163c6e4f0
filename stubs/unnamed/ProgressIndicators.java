package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.ProgressIndicatorKt;

/** Adapter: the code's indeterminate CircularProgressIndicator, the real material3 one. */
public final class ProgressIndicators {
    private static final Method CIRCULAR = Ui.fn(ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w",
            androidx.compose.ui.Modifier.class);

    private ProgressIndicators() {
    }

    /** The code's last value (a newer material3's gap size) has no counterpart here and is left out. */
    public static void circular(androidx.compose.ui.Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        // Drops changed; passes 0, so arguments are compared.
        Ui.call(CIRCULAR, UiModifier.of(modifier), color, strokeWidth, trackColor, strokeCap, composer.real, 0, defaults & 31);
    }
}
