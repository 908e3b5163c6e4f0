package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adapter: one-shot lifecycle observers: kind 1 makes sure the activity's view-model store exists,
 * kind 3 restores the saved-state handles at ON_CREATE.
 */
public final class ComponentListener implements LifecycleEventObserver {
    public Object target;
    public final int kind;

    public ComponentListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 1) {
            ((BaseActivity) target).getViewModelStore();
            source.getLifecycle().removeObserver(this);
        } else if (event == Lifecycle.Event.ON_CREATE) {
            source.getLifecycle().removeObserver(this);
            ((SavedStateHandlesProvider) target).performRestore();
        }
    }
}
