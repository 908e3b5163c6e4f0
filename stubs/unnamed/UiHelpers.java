package unnamed;

import androidx.compose.foundation.ScrollState;

/** Adapter: Compose's rememberScrollState, verticalScroll and default insets under the code's names. */
public final class UiHelpers {
    public static final InsetsSpec defaultInsets = InsetsSpec.SAFE_DRAWING;
    /** The code's cache of the built "Filled.Dns" icon. */
    public static VectorIcon dnsIconCache;

    private UiHelpers() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ComposeCalls.rememberScrollState(composer.real, 0);
    }

    public static SizeModifier withScroll(Modifier modifier, ScrollState state) {
        return ComposeCalls.verticalScroll(modifier, state);
    }
}
