package unnamed;

/** Adapter: ComposeUiNode.Constructor under the code's name. */
public final class LayoutNodes {
    public static final NodeConstructor CONSTRUCTOR = NodeSetter.CONSTRUCTOR;

    private LayoutNodes() {
    }
}
