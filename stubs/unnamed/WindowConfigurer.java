package unnamed;

import android.view.Window;

/** Adapter: androidx.activity's edge-to-edge base, which adjusts the window's cutout mode. */
public abstract class WindowConfigurer {
    public void configure(Window window) {
    }
}
