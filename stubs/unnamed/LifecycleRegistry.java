package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adapter: the real androidx LifecycleRegistry under the code's call shape (a two-argument
 * constructor and a currentState field that follows the registry's state).
 */
public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        // Ignores enforceMainThread; main-thread checks always apply.
        super(owner);
        addObserver((LifecycleEventObserver) (source, event) -> currentState = LifecycleState.of(getCurrentState()));
    }
}
