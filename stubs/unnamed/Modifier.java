package unnamed;

/** Adapter: the code's name for a modifier, a real Modifier (see {@link UiModifier}). */
public interface Modifier extends androidx.compose.ui.Modifier {
    @Override
    UiModifier then(androidx.compose.ui.Modifier other);
}
