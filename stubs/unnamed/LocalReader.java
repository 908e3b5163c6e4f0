package unnamed;

/**
 * Adapter: a code composition-local key whose real value the code reads as one of its own types;
 * {@link Composer#consume} hands such a key the real composer.
 */
public interface LocalReader {
    Object read(androidx.compose.runtime.Composer composer);
}
