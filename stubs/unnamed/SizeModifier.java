package unnamed;

/** Adapter: the code's name for a modifier, a real Modifier (see {@link UiModifier}). */
public interface SizeModifier extends androidx.compose.ui.Modifier {
}
