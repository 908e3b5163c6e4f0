package unnamed;

/** Adapter: another name for the real composer's CompositionLocalMap; see {@link CompositionToken}. */
public class LocalsMap extends CompositionLocalMap {
    LocalsMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
