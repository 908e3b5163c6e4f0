package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/** Adapter: more of the code's names: Spacer, a remembered scroll state, insets, an icon cache, and
 * Updater.set for a layout node. */
public final class UiHelpers {
    /** The login form's insets: the safe drawing area (system bars, cutout and keyboard). */
    public static final InsetsSpec defaultInsets = new InsetsSpec(WindowInsetsPadding_androidKt::safeDrawingPadding);

    /** The server icon, built by the code on first use. */
    public static VectorIcon dnsIconCache;

    private UiHelpers() {
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKit.rememberScrollState(composer);
    }

    /** Updater.set for a layout node; see {@link NodeSetter}. */
    public static void setNodeValue(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void syncNode(Composer composer) {
    }
}
