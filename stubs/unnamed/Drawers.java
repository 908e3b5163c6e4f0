package unnamed;

import java.lang.reflect.Method;

import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;

/** Adapter: the code's modal navigation drawer and its remembered state, the real material3 ones. */
public final class Drawers {
    private static final Method DRAWER = Ui.fn(NavigationDrawerKt.class, "ModalNavigationDrawer-FHprtrg", kotlin.jvm.functions.Function2.class);

    private Drawers() {
    }

    /** The code passes no defaults mask: a null modifier and a zero scrim colour are defaults. */
    public static void drawerLayout(Object drawerContent, androidx.compose.ui.Modifier modifier, DrawerController drawer,
            boolean gesturesEnabled, long scrimColor, Object content, Composer composer, int changed) {
        // Color.Transparent packs to 0, so it is always taken as the default scrim.
        int defaults = (modifier == null ? 2 : 0) | (scrimColor == 0L ? 16 : 0);
        Ui.call(DRAWER, Ui.content(drawerContent), UiModifier.of(modifier), drawer.real, gesturesEnabled, scrimColor,
                Ui.content(content), composer.real, 0, defaults);
    }

    public static DrawerController rememberController(Composer composer) {
        return new DrawerController(NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer.real, 6, 2));
    }
}
