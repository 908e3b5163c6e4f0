package unnamed;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateViewModelFactory;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapter: the activity's lazy initializers, chosen by kind: 0 the fully-drawn reporter, 2 the
 * default view-model factory, 3 the back dispatcher, 4 the fully-drawn reporter's owner, 5 the
 * saved-state handles by key.
 */
public final class ActivityRef implements Function0<Object> {
    public BaseActivity activity;
    public final int kind;

    public ActivityRef(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new FullyDrawnReporter(activity.reportFullyDrawnExecutor, () -> {
                    activity.reportFullyDrawn();
                    return Unit.INSTANCE;
                });
            case 2:
                return new SavedStateViewModelFactory(activity.getApplication(), activity,
                        activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 3:
                return new OnBackPressedDispatcher(activity::onBackPressedFallback);
            case 4:
                return activity;
            default:
                return new LinkedHashMap<String, Object>();
        }
    }
}
