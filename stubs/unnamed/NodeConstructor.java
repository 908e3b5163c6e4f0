package unnamed;

import kotlin.jvm.functions.Function0;

/** Adapter: the code's name for a node factory handed to createNode (ComposeUiNode.Constructor). */
public interface NodeConstructor extends Function0<Object> {
}
