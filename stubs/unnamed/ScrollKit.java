package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

/** Adapter: the code's vertical scrolling, the real remembered ScrollState and verticalScroll. */
public final class ScrollKit {
    private ScrollKit() {
    }

    /**
     * Takes no initial value, so scrolling always starts at 0.
     */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }

    public static UiModifier verticalScroll(androidx.compose.ui.Modifier modifier, ScrollState state) {
        return new UiModifier(ScrollKt.verticalScroll(UiModifier.of(modifier), state, true, null, false));
    }
}
