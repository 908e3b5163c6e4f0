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

    /** Updater.set for a layout node; see {@link NodeSetter}. */
    public static void setNodeValue(SharedLambda setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void syncNode(Composer composer) {
    }
}
