/*
 * Executor that hands each command to the view's postOnAnimation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ViewExecutor implements Executor {
    public AnimationView view;

    @Override
    public final void execute(Runnable command) {
        view.postOnAnimation(command);
    }
}
