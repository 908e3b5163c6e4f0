package unnamed;

/** Adapter: the code's other name for a composable lambda; see {@link ComposableLambda}. */
public class ContentSlot extends ComposableLambda {
    public ContentSlot(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    ContentSlot(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
