package unnamed;

/** Adapter: the code's name for Kotlin's Function marker. */
public interface FunctionType extends kotlin.Function<Object> {
}
