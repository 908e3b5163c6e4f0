package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Adapter: the code's name for the ViewModelStoreOwner that LocalViewModelStoreOwner provides. */
public final class ViewModelOwner implements ViewModelStoreOwner {
    public final ViewModelStoreOwner real;

    ViewModelOwner(ViewModelStoreOwner real) {
        this.real = real;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return real.getViewModelStore();
    }
}
