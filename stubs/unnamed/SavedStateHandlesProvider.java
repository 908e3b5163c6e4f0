package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

import kotlin.Lazy;

/**
 * Adapter: the saved-state provider for the activity's saved-state handles: restores their bundle
 * at ON_CREATE and saves it back, with the handles kept by key in the view model's map.
 */
public final class SavedStateHandlesProvider implements SavedStateRegistry.SavedStateProvider {
    public ProviderRegistry registry;
    public Lazy viewModel;
    private Bundle restoredState;

    public void performRestore() {
        if (restoredState == null) {
            restoredState = registry.savedStateRegistry().consumeRestoredStateForKey(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider");
        }
    }

    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) viewModel.getValue()).entrySet()) {
            out.putBundle((String) entry.getKey(), (Bundle) entry.getValue());
        }
        restoredState = null;
        return out;
    }
}
