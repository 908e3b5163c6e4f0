package unnamed;

/** Adapter: the Compose runtime's rememberComposableLambda under the code's names. */
public final class SlotFactory {
    private SlotFactory() {
    }

    public static ContentSlot create(int key, Object block, Object composer) {
        return ComposableLambda.remember(key, block, composer);
    }
}
