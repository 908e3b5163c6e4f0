package unnamed;

/** Adapter: another name for the real composer's CompositionLocalMap; see {@link CompositionToken}. */
public class CompositionLocalMap extends CompositionToken {
    CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
