package unnamed;

/** Adapter: Compose's empty Modifier (the Modifier companion) under the code's name. */
public final class ThemeColors {
    public static final SizeModifier empty = new SizeModifier(androidx.compose.ui.Modifier.Companion);

    private ThemeColors() {
    }
}
