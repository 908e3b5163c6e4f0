package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Adapter: the ComposeUiNode companion under the code's name. */
public final class ComposeBadgeDefaults {
    public static final Object DEFAULTS = ComposeUiNode.Companion;
    public static final Object instance = ComposeUiNode.Companion;

    private ComposeBadgeDefaults() {
    }
}
