package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;

/** Adapter: the code's TextButton, percent corner size and the runtime's LaunchedEffect,
 * the real ones. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** material3's TextButton less elevation and interaction source, left at their defaults. */
    public static void textButton(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        // The caller's changed flags are dropped for 0, so the runtime compares every argument
        // instead of skipping.
        ButtonKt.TextButton(Ui.action(onClick), UiModifier.of(modifier), enabled, shape, colors, null, border, contentPadding, null,
                Ui.content3(content), composer.real, 0, defaults | 0x120);
    }

    public static CornerSize percentCorner(int percent) {
        return new CornerSize(CornerSizeKt.CornerSize(percent));
    }

    /** The Compose runtime's LaunchedEffect with one key. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer.real, 0);
    }

    /** The Compose runtime's LaunchedEffect with two keys. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.real, 0);
    }

    @SuppressWarnings("unchecked")
    public static void launchedEffectWithThreeKeys(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer.real, 0);
    }
}
