package unnamed;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * Adapter: androidx.activity's report-fully-drawn executor; runs the fully-drawn reporter's work on
 * the activity's UI thread until the deadline or the activity's end.
 */
public final class FullyDrawnExecutor implements Executor {
    public BaseActivity activity;
    public long deadline;
    private View decorView;

    public void viewCreated(View view) {
        decorView = view;
    }

    public void activityDestroyed() {
        decorView = null;
    }

    @Override
    public void execute(Runnable command) {
        if (decorView != null) {
            decorView.post(command);
        } else {
            activity.runOnUiThread(command);
        }
    }
}
