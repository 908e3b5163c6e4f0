package unnamed;

/** Adapter: the code's name for Kotlin's one-argument function type. */
public interface Transform extends kotlin.jvm.functions.Function1<Object, Object> {
}
