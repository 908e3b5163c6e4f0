package unnamed;

/** Adapter: the code's name for Kotlin's two-argument function type (the dashboard's actions, as ScreenContent). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
