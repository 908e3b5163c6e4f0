package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Adapter: the real runtime's restart scope, as the code's endRestartGroup returns it. The code
 * stores its restart block in one of three fields; the runtime calls that block (composer, changed
 * flags) to recompose.
 */
public class RecomposeScope {
    public Function2 block, updater, updateBlock;

    @SuppressWarnings("unchecked")
    Function2<Object, Object, Object> restart() {
        return block != null ? block : updater != null ? updater : updateBlock;
    }
}
