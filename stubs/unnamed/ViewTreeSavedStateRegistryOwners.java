package unnamed;

import android.view.View;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** Adapter: the view tree's saved-state registry owner lookup (real androidx). */
public final class ViewTreeSavedStateRegistryOwners {
    private ViewTreeSavedStateRegistryOwners() {
    }

    public static Object get(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
