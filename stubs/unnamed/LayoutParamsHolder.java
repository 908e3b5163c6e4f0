package unnamed;

import android.view.ViewGroup;

/** Adapter: androidx.activity.compose's default layout parameters for the Compose host. */
public final class LayoutParamsHolder {
    public static final ViewGroup.LayoutParams defaultParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutParamsHolder() {
    }
}
