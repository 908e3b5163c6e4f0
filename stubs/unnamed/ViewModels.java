package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/** Adapter: lifecycle-viewmodel-compose's viewModel(KClass, owner, factory, extras) under the code's name. */
public final class ViewModels {
    private ViewModels() {
    }

    @SuppressWarnings("unchecked")
    public static ViewModel get(KClass<?> type, ViewModelOwner owner, Object factory, ViewModelExtras extras, Composer composer) {
        // Always passes a null key, so viewModel's default key for the type applies.
        return ViewModelKt.viewModel((KClass<ViewModel>) type, owner.real, null, (ViewModelProvider.Factory) factory, extras.real, composer.real, 0, 0);
    }
}
