package unnamed;

/** Adapter: one of the code's names for Spacer (see Spacers). */
public final class CommonKit {
    private CommonKit() {
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
