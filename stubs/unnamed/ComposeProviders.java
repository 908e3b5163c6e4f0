package unnamed;

/** Adapter: Compose's size modifiers and the empty Modifier under the code's names. */
public final class ComposeProviders {
    public static final SizeModifier defaultModifier = ThemeColors.empty;
    public static final SizeModifier fillSize = ComposeCalls.fillMaxSize(null);
    public static final SizeModifier wrapContent = ComposeCalls.wrapContentHeight(null);

    private ComposeProviders() {
    }

    public static SizeModifier size(Modifier modifier, float size) {
        return ComposeCalls.size(modifier, size);
    }

    public static SizeModifier height(Modifier modifier, float height) {
        return ComposeCalls.height(modifier, height);
    }

    public static SizeModifier fillWidth(Modifier modifier) {
        return ComposeCalls.fillMaxWidth(modifier);
    }
}
