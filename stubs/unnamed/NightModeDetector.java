package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.function.Function;

/** Adapter: androidx.activity SystemBarStyle.auto's dark-mode detector (night mode in the resources). */
public final class NightModeDetector implements Function<Resources, Boolean> {
    @Override
    public Boolean apply(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
