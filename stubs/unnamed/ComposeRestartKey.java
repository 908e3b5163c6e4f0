package unnamed;

import kotlin.jvm.functions.Function0;

/** Adapter: another name the code gives a node factory handed to createNode; see {@link NodeConstructor}. */
public interface ComposeRestartKey extends Function0<Object> {
}
