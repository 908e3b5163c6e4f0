package unnamed;

/** Adapter: the code's other name for the Compose runtime's composer; see {@link Composer}. */
public class ComposeContext extends Composer {
    ComposeContext(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
