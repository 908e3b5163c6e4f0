package unnamed;

/** Adapter: a layout node's setters under the code's names; see {@link NodeSetter}. */
public final class UiConstants {
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setCompoundHash = NodeSetter.KEY_HASH;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;

    private UiConstants() {
    }
}
