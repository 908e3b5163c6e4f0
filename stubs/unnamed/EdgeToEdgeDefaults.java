package unnamed;

import android.graphics.Color;

/** Adapter: androidx.activity EdgeToEdge's default scrims and its shared implementation. */
public final class EdgeToEdgeDefaults {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeController controller;

    private EdgeToEdgeDefaults() {
    }
}
