package unnamed;

/**
 * Adapter: the real composer's current CompositionLocalMap, as the code's currentLocals and its
 * other names return it (typed CompositionToken, CompositionLocalMap, LocalsMap or LocalMap).
 */
public class CompositionToken {
    public final androidx.compose.runtime.CompositionLocalMap real;

    CompositionToken(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}
