package unnamed;

/** Adapter: another name the code gives Kotlin's two-argument function type. */
public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
