package unnamed;

import android.content.res.Resources;

import java.util.function.Function;

/** Adapter: androidx.activity's SystemBarStyle: the scrims and how dark mode is detected. */
public final class ThemeValue {
    public int lightScrim;
    public int darkScrim;
    public Function<Resources, Boolean> darkModeCheck;
}
