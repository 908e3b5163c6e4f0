package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.ScaffoldKt;

/** Adapter: the code's Scaffold, the real material3 one, and one of its names for Spacer. */
public final class MaterialLayouts {
    private static final Method SCAFFOLD = Ui.fn(ScaffoldKt.class, "Scaffold-TvnljyQ", androidx.compose.ui.Modifier.class);

    private MaterialLayouts() {
    }

    /** Same parameters as material3's; content takes the inner padding as the code's scope. */
    public static void scaffold(androidx.compose.ui.Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, Object insets,
            Object content, Composer composer, int changed, int defaults) {
        // Passes 0 for changed, so Scaffold compares each argument itself.
        Ui.call(SCAFFOLD, UiModifier.of(modifier), Ui.content(topBar), Ui.content(bottomBar), Ui.content(snackbarHost),
                Ui.content(floatingActionButton), floatingActionButtonPosition, containerColor, contentColor, insets,
                Ui.content3(content), composer.real, 0, defaults);
    }

    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
