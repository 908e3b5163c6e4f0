package unnamed;

/**
 * Adapter: the real composer's current CompositionLocalMap, as the code's currentLocals and its
 * other names return it.
 */
public class CompositionToken {
    public final androidx.compose.runtime.CompositionLocalMap real;

    CompositionToken(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}
