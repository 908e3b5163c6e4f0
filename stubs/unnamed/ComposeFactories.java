package unnamed;

/** Adapter: the Compose runtime's rememberComposableLambda under the code's names. */
public final class ComposeFactories {
    private ComposeFactories() {
    }

    public static ContentSlot composableLambda(int key, Object block, Object composer) {
        return ComposableLambda.remember(key, block, composer);
    }
}
