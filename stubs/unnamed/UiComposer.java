package unnamed;

/** Adapter: the code's other name for the Compose runtime's composer; see {@link Composer}. */
public final class UiComposer extends ComposeContext {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
