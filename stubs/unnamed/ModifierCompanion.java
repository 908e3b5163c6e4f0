package unnamed;

/** Adapter: the code's name for Modifier's companion, the empty modifier. */
public interface ModifierCompanion extends androidx.compose.ui.Modifier {
    UiModifier INSTANCE = UiModifier.NONE;
}
