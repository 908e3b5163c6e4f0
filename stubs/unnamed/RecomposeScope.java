package unnamed;

import kotlin.jvm.functions.Function2;

/** Adapter: a restart scope; the runtime calls its block (composer, changed flags) to recompose. */
public final class RecomposeScope {
    public Function2<Object, Object, Object> block;
}
