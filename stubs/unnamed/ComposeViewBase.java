package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AbstractComposeView;

/**
 * Adapter: the real AbstractComposeView, whose Content the code writes with its arguments in the
 * other order and with the code's composer.
 */
public abstract class ComposeViewBase extends AbstractComposeView {
    public ComposeViewBase(Context context) {
        super(context, null, 0);
    }

    public abstract void Content(int changed, Composer composer);

    @Override
    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        Content(changed, Composer.wrap(composer));
    }

    /** The newer host's view context; this runtime has none, so composition starts at attach. */
    public Object getComposeViewContext$ui() {
        return null;
    }
}
