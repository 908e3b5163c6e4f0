package unnamed;

import android.view.View;
import android.view.Window;

/** Adapter: androidx.activity's edge-to-edge setUp. */
public interface ThemeApplier extends ThemeStyle {
    void applyTheme(ThemeValue statusBarStyle, ThemeValue navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark);
}
