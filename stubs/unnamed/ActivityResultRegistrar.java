/*
 * Saves the activity result registry into a new Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Adapter: the saved-state provider that saves the activity result registry. */
public final class ActivityResultRegistrar implements SavedStateRegistry.SavedStateProvider {
    public BaseActivity activity;
    public final int kind;

    public ActivityResultRegistrar(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        activity.activityResultRegistry.onSaveInstanceState(out);
        return out;
    }
}
