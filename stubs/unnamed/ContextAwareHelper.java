package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Adapter: androidx.activity's ContextAwareHelper, whose listener set and context the code sets and
 * reads as fields (the real class keeps them private).
 */
public final class ContextAwareHelper {
    /**
     * listeners starts null here, unlike androidx.activity's, which creates its set up front.
     */
    public CopyOnWriteArraySet<OnContextAvailableListener> listeners;
    public BaseActivity context;

    public void dispatchOnContextAvailable(BaseActivity activity) {
        context = activity;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(activity);
        }
    }

    public void clearAvailableContext() {
        context = null;
    }
}
