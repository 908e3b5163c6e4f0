package unnamed;

/** Adapter: the code's window-insets padding modifier, made from its insets field when used. */
public final class InsetsElement extends UiModifier {
    public InsetsSpec insets;

    public InsetsElement() {
        super(null);
    }

    @Override
    androidx.compose.ui.Modifier real() {
        return insets.padding.invoke(androidx.compose.ui.Modifier.Companion);
    }
}
