package unnamed;

import androidx.compose.material3.ButtonKt;

/** Adapter: material3's OutlinedButton, for the code's showAppPanel (see AppsAdapters.kt). */
public final class OutlinedButtons {
    private OutlinedButtons() {
    }

    /** Shape, colours, elevation, border, padding and interaction source stay material3's defaults. */
    public static void button(Object onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object content, Composer composer,
            int defaults) {
        // Drops changed; passes 0 instead.
        ButtonKt.OutlinedButton(Ui.action(onClick), UiModifier.of(modifier), enabled, null, null, null, null, null, null,
                Ui.content3(content), composer.real, 0, (defaults & 2) | 0x1F8);
    }
}
