package unnamed;

import kotlin.jvm.functions.Function2;

/** Adapter: another name the code gives Kotlin's two-argument function type. */
public interface Callback2 extends Function2<Object, Object, Object> {
}
