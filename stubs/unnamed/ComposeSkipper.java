package unnamed;

/** Adapter: ComposeUiNode.Constructor under the code's names. */
public final class ComposeSkipper {
    public static final NodeConstructor nodeFactory = NodeSetter.CONSTRUCTOR;
    public static final NodeConstructor nodeConstructor = NodeSetter.CONSTRUCTOR;
    public static final NodeConstructor SKIP_MARKER = NodeSetter.CONSTRUCTOR;
    public static final NodeConstructor factory = NodeSetter.CONSTRUCTOR;

    private ComposeSkipper() {
    }
}
