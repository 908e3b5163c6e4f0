package unnamed;

/** Adapter: the code's name for a modifier, a real Modifier (see {@link UiModifier}). */
public interface ModifierChain extends androidx.compose.ui.Modifier {
}
