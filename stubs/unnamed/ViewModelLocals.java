package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** Adapter: LocalViewModelStoreOwner under the code's name; reads as a {@link ViewModelOwner}, or null. */
public final class ViewModelLocals {
    public static final LocalReader STORE_OWNER = composer -> {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
        return owner == null ? null : new ViewModelOwner(owner);
    };

    private ViewModelLocals() {
    }
}
