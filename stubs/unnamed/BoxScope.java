package unnamed;

/** Adapter: the code's name for Compose's BoxScope; wraps the real scope a Box hands in. */
public final class BoxScope {
    public final androidx.compose.foundation.layout.BoxScope real;

    public BoxScope(androidx.compose.foundation.layout.BoxScope real) {
        this.real = real;
    }
}
