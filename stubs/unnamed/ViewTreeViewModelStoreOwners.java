package unnamed;

import android.view.View;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** Adapter: the view tree's view-model store owner lookup (real androidx). */
public final class ViewTreeViewModelStoreOwners {
    private ViewTreeViewModelStoreOwners() {
    }

    public static Object get(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
