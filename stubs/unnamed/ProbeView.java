package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Adapter: a hidden view that applies the system bar styles again when the configuration changes. */
public final class ProbeView extends View {
    private final Runnable onConfigurationChange;

    public ProbeView(Runnable onConfigurationChange, Context context) {
        super(context);
        this.onConfigurationChange = onConfigurationChange;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigurationChange.run();
    }
}
