package unnamed;

/** Adapter: ComposeUiNode.Constructor under the code's name. */
public final class TreeNode {
    public static final NodeConstructor factory = NodeSetter.CONSTRUCTOR;

    private TreeNode() {
    }
}
