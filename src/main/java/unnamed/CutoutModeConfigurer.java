package unnamed;

import android.view.Window;
import android.view.WindowManager;

public abstract class CutoutModeConfigurer extends WindowConfigurer {
    @Override
    public void configure(Window window) {
        window.getClass();
        // Content may extend into cutouts on every edge.
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
