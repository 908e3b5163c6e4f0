package unnamed;

/** Adapter: another name for the real composer's CompositionLocalMap; see {@link CompositionToken}. */
public final class LocalMap extends LocalsMap {
    LocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
