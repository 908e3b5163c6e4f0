package unnamed;

import androidx.compose.ui.Alignment;

/** Adapter: a layout node's setters (see {@link NodeSetter}) and Compose's alignments under the code's names. */
public final class ComposeTokens {
    public static final NodeSetter measurePolicySetter = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_DENSITY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter localsSetter = NodeSetter.LOCALS;
    public static final NodeSetter localMapSetter = NodeSetter.LOCALS;
    public static final NodeSetter setLocals = NodeSetter.LOCALS;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_TOKEN = NodeSetter.LOCALS;
    public static final NodeSetter keySetter = NodeSetter.KEY_HASH;
    public static final NodeSetter keyHashSetter = NodeSetter.KEY_HASH;
    public static final NodeSetter setKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter modifierSetter = NodeSetter.MODIFIER;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;

    public static final HorizontalAlignment centerHorizontally = (size, space, direction) -> Alignment.Companion.getCenterHorizontally().align(size, space, direction);
    public static final HorizontalAlignment startAlignment = (size, space, direction) -> Alignment.Companion.getStart().align(size, space, direction);
    public static final VerticalAlignment centerVertically = (size, space) -> Alignment.Companion.getCenterVertically().align(size, space);

    private ComposeTokens() {
    }
}
