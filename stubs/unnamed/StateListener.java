package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adapter: the activity's two lifecycle observers: kind 0 cancels pending input at ON_STOP, kind 1
 * clears the context and the view models at ON_DESTROY.
 */
public final class StateListener implements LifecycleEventObserver {
    public BaseActivity activity;
    public final int kind;

    public StateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 0) {
            if (event == Lifecycle.Event.ON_STOP && activity.getWindow() != null) {
                View decor = activity.getWindow().peekDecorView();
                if (decor != null) {
                    decor.cancelPendingInputEvents();
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            activity.contextAwareHelper.clearAvailableContext();
            if (!activity.isChangingConfigurations()) {
                activity.getViewModelStore().clear();
            }
            activity.reportFullyDrawnExecutor.activityDestroyed();
        }
    }
}
