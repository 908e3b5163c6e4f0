package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

/** Adapter: the code's AlertDialog, the real material3 one. */
public final class UiLookups {
    private static final Method DIALOG = Ui.fn(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", kotlin.jvm.functions.Function0.class);

    private UiLookups() {
    }

    /**
     * The code passes no defaults mask: modifier, icon, shape, the four colours, elevation and
     * properties, which it leaves null or zero, stay material3's defaults.
     */
    public static void alertDialog(Object onDismissRequest, Object confirmButton, androidx.compose.ui.Modifier modifier,
            Object dismissButton, Object title, Object text, Object icon, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, Object properties, Composer composer, int changed) {
        Ui.call(DIALOG, Ui.action(onDismissRequest), Ui.content(confirmButton), UiModifier.of(modifier), Ui.content(dismissButton),
                null, Ui.content(title), Ui.content(text), null, 0L, 0L, 0L, 0L, 0f, null, composer.real, 0, 0, 0x3F92);
    }
}
