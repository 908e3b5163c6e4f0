package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Adapter: members the code calls on ComposeSupport that its first-commit file lacks (that file,
 * ComposeSupport.kt, is out of the build): Updater.set for a layout node, a view model owner's default
 * extras, painterResource, and the login form's proxy summary.
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** Updater.set for a layout node; see {@link NodeSetter}. */
    public static void set(SharedLambda setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Between the key hash and the modifier; this runtime's layout nodes need nothing there. */
    public static void finishSetup(Composer composer) {
    }

    /** The owner's default CreationExtras, as viewModel() takes them by default. */
    public static ViewModelExtras extrasFor(ViewModelOwner owner) {
        return new ViewModelExtras(owner.real instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE);
    }

    public static PainterHandle loadPainter(int id, Composer composer) {
        return new PainterHandle(PainterResources_androidKt.painterResource(id, composer.real, 0));
    }

    /** The proxy credentials the login form's mode, identity and secret make. */
    public static AuthMode buildUrl(ConnectionScheme mode, String identity, String secret) {
        return AuthMode.of((KeyStore) mode, identity, secret);
    }

    /** What the handshake will carry for these proxy credentials. */
    public static String formatUrl(AuthMode proxy) {
        return LoginParts.proxySummary(proxy);
    }

    /** The apps page (ComposeSupport.kt's showAppCard, brought in next). */
    public static void appsScreen(DashboardUiState state, Producer onLoad, Transform onUpgrade, Producer onUpgradeAll, Function2 onSetRunning,
            Producer onBack, ModifierChain modifier, Composer composer, int changed) {
    }

    /** Kotlin's listOf(vararg). */
    public static java.util.List<Object> asListOrEmpty(Object[] values) {
        return java.util.Arrays.asList(values);
    }
}
