package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;

/** Adapter: the code's filled icon button, the real one. */
public final class Ops {
    private Ops() {
    }

    /** material3's FilledIconButton; the code passes no defaults mask, its interaction source stays default. */
    public static void iconButton(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, IconButtonColors colors, Object content, Composer composer, int changed) {
        // Drops changed and passes 0, so every argument is compared.
        IconButtonKt.FilledIconButton(Ui.action(onClick), UiModifier.of(modifier), enabled, shape, colors, null, Ui.content(content),
                composer.real, 0, 32);
    }

    /** The same with the code's packed-colour IconButtonColors. */
    public static void iconButton(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, unnamed.IconButtonColors colors, Object content, Composer composer, int changed) {
        iconButton(onClick, modifier, enabled, shape, colors.getReal(), content, composer, changed);
    }
}
