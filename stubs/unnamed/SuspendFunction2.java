package unnamed;

/** Adapter: the code's name for Kotlin's two-argument function type (suspend blocks and composable blocks alike). */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
