package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Adapter: androidx.activity's edge-to-edge implementation for API 30 and later: content is drawn
 * behind transparent or scrimmed system bars whose icons follow light or dark mode.
 */
public final class EdgeToEdgeController extends CutoutModeConfigurer implements ThemeApplier, ProbeMarker {
    @Override
    public void applyTheme(ThemeValue statusBarStyle, ThemeValue navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        window.setStatusBarContrastEnforced(false);
        // androidx.activity enforces navigation bar contrast for an auto night-mode style; this
        // stub enforces it only when the light scrim is transparent.
        window.setNavigationBarContrastEnforced(navigationBarStyle.lightScrim == Color.TRANSPARENT);
        WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(window, view);
        insets.setAppearanceLightStatusBars(!statusBarIsDark);
        insets.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
