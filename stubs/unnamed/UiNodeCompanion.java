package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Adapter: the ComposeUiNode companion under the code's name. */
public final class UiNodeCompanion {
    public static final Object INSTANCE = ComposeUiNode.Companion;

    private UiNodeCompanion() {
    }
}
