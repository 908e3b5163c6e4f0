package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function1;

/** Adapter: LocalViewModelStoreOwner under the code's name; read (a function of the composer, see
 * {@link Composer#consume}) as a {@link ViewModelOwner}, or null. */
public final class ViewModelLocals {
    public static final Function1<Object, Object> STORE_OWNER = composer -> {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(Composer.unwrap(composer), 0);
        return owner == null ? null : new ViewModelOwner(owner);
    };

    private ViewModelLocals() {
    }
}
