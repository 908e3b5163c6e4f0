package unnamed;

/** Adapter: another name for a modifier (the login content's), a real Modifier; see {@link UiModifier}. */
public interface ContentOptions extends androidx.compose.ui.Modifier {
}
