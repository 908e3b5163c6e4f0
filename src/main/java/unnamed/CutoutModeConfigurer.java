package unnamed;

import android.view.Window;

public abstract class CutoutModeConfigurer extends WindowConfigurer {
    @Override
    public void configure(Window window) {
        window.getClass();
        // 3 is the always mode: content may extend into cutouts on every edge.
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
