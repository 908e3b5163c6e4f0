package unnamed;

/** Adapter: the code's name for the empty modifier, Modifier itself. */
public interface EmptyModifier extends androidx.compose.ui.Modifier {
    UiModifier INSTANCE = UiModifier.NONE, instance = INSTANCE;
}
