package unnamed;

/** Adapter: a name the code gives the empty modifier, Modifier itself. */
public interface ThemeColors extends androidx.compose.ui.Modifier {
    UiModifier INSTANCE = UiModifier.NONE, empty = INSTANCE, base = INSTANCE, emptyModifier = INSTANCE, DEFAULT_COLORS = INSTANCE;
}
