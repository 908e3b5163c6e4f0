package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adapter: kind 26 is the saved-state registry controller, kind 25 the registry it hands on to
 * (its successor); both use the real androidx registry held by StoreRegistry.
 */
public final class ProviderRegistry {
    public StoreRegistry registry;
    public ProviderRegistry successor;
    public final int kind;

    public ProviderRegistry(int kind) {
        this.kind = kind;
    }

    public SavedStateRegistry savedStateRegistry() {
        return registry.controller.getSavedStateRegistry();
    }

    public Object getProvider(String key) {
        return savedStateRegistry().getSavedStateProvider(key);
    }

    public void registerProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        savedStateRegistry().registerSavedStateProvider(key, provider);
    }
}
