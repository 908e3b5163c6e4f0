package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A static holder: the system page and its parts, whose bodies are in {@link SettingsParts}; and,
 * as an adapter, the code's rectangle shape (the real one), kotlinx.coroutines' launch and a view
 * model's scope.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * RECTANGLE and rectangle are one instance, so either name compares equal by reference.
     */
    public static final CornerShape RECTANGLE = new CornerShape(RectangleShapeKt.getRectangleShape());
    public static final CornerShape rectangle = RECTANGLE;

    /** CoroutineScope.launch(context, block); bit 0 of defaults leaves the context empty, bit 1 the start default. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        // A null context is treated like bit 0 set. The start is always CoroutineStart.DEFAULT.
        // block must be a Function2, or the cast throws.
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, (Function2) block);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        // This is the view model's own scope, cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The system page: general settings, network, boot pool and services, loaded on entry; saving applies the service changes. */
    public static void settingsScreen(DashboardUiState state, Producer onLoad, Function1 onSave, Producer back, Modifier modifier,
            Composer composer, int changed) {
        // The caller's arguments go through as given, but composer.real and changed flags 0
        // replace the caller's composer and flags.
        SettingsParts.settingsScreen(state, onLoad, onSave, back, modifier, composer.real, 0);
    }

    public static void showBootInfo(BootInfo bootInfo, Composer composer, int changed) {
        SettingsParts.bootInfo(bootInfo, composer.real, 0);
    }

    public static void showNetworkInfo(NetworkInfo networkInfo, Composer composer, int changed) {
        SettingsParts.networkInfo(networkInfo, composer.real, 0);
    }

    /** The services with their enable and running switches; a switch shows the pending change, else the service's state. */
    public static void serviceList(List services, Callback enableChanges, Callback runningChanges, boolean enabled, List saveErrors,
            Function2 onEnableChange, Function2 onRunningChange, Composer composer, int changed) {
        // Same as above: composer.real and flags 0 replace the caller's composer and flags.
        SettingsParts.serviceList(services, enableChanges, runningChanges, enabled, saveErrors, onEnableChange, onRunningChange, composer.real, 0);
    }
}
