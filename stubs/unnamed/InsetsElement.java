package unnamed;

/** Adapter: Compose's windowInsetsPadding modifier for the code's {@link InsetsSpec}, set after construction. */
public final class InsetsElement extends UiModifier {
    public InsetsSpec insets;

    @Override
    protected androidx.compose.ui.Modifier real() {
        return ComposeCalls.safeDrawingPadding(null);
    }
}
