package unnamed;

/** Adapter: another name the code gives a layout node's setter; see {@link NodeSetter}. */
public abstract class SharedLambda {
    abstract void set(androidx.compose.runtime.Composer composer, Object value);
}
