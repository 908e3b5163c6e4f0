package unnamed;

import java.util.LinkedHashMap;

import androidx.savedstate.SavedStateRegistryController;

/**
 * Adapter: the saved-state registry's implementation state; init() is the controller's
 * performAttach, done by the real androidx SavedStateRegistryController.
 */
public final class StoreRegistry {
    public BaseActivity activity;
    public ActivityHolder holder;
    public StateStore stateStore;
    public LinkedHashMap<String, Object> map;
    public boolean ready;
    public SavedStateRegistryController controller;

    public void init() {
        controller = SavedStateRegistryController.create(holder.activity);
        controller.performAttach();
    }
}
