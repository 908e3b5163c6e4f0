package unnamed;

import androidx.lifecycle.Lifecycle;

/** Adapter: the code's name for androidx Lifecycle.State, read as a field of LifecycleRegistry. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    static LifecycleState of(Lifecycle.State state) {
        return valueOf(state.name());
    }
}
