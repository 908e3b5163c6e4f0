package unnamed;

/** Adapter: a layout node's setters under the code's names; see {@link NodeSetter}. */
public final class LayoutKeys {
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;

    private LayoutKeys() {
    }
}
