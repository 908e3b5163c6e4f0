/*
 * Applies a window theme change when run: each ThemeValue's darkModeCheck is asked about the
 * view's resources, and both answers go to the theme's applyTheme with the activity's window. All
 * five fields must be set first.
 */
package unnamed;

import android.view.View;

import com.milatec.MainActivity;

public final class WindowThemeUpdater implements Runnable {

    public ThemeStyle theme;

    public ThemeValue startTheme;

    public ThemeValue endTheme;

    public MainActivity activity;

    public View view;

    @Override
    public final void run() {
        ((ThemeApplier) theme).applyTheme(startTheme, endTheme, activity.getWindow(), view,
                ((Boolean) startTheme.darkModeCheck.apply(view.getResources())),
                ((Boolean) endTheme.darkModeCheck.apply(view.getResources()))
        );
    }
}
