package unnamed;

import android.os.Bundle;

/** Adapter: the activity's context-available listener that restores the activity results. */
public final class OnContextAvailableListener {
    public BaseActivity activity;

    public void onContextAvailable(BaseActivity context) {
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (state != null) {
            activity.activityResultRegistry.onRestoreInstanceState(state);
        }
    }
}
