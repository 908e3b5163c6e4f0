package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Adapter: the ComposeUiNode companion under the code's name. */
public final class UiNodeFactory {
    public static final Object COMPANION = ComposeUiNode.Companion;

    private UiNodeFactory() {
    }
}
