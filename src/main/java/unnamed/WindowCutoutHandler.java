/*
 * Sets the window's cutout mode to short edges, letting content extend into the cutout on short
 * screen edges.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public abstract class WindowCutoutHandler extends WindowHandlerBase {
    public void applyCutout(Window child) {
        child.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
