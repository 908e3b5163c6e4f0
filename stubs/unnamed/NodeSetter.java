package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Adapter: the setters of a layout node (ComposeUiNode's SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier), applied the way the real
 * runtime's inline Updater.set is compiled into each call site: the value is handed to the node
 * only when inserting or when it changed.
 */
public final class NodeSetter {
    public static final NodeSetter MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    /** The layout node's constructor, ComposeUiNode.Constructor. */
    public static final NodeConstructor CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();

    private final Function2<?, ?, ?> setter;

    private NodeSetter(Function2<?, ?, ?> setter) {
        this.setter = setter;
    }

    @SuppressWarnings("unchecked")
    void set(androidx.compose.runtime.Composer composer, Object value) {
        Object real = value instanceof CompositionToken ? ((CompositionToken) value).real : value;
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, (Function2<Object, Object, kotlin.Unit>) setter);
        }
    }
}
