package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.milatec.TrueNasApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The body of MainContent.root. */
object AppRoot {
    /**
     * The dashboard while signed in: when the application restored a saved session at start, or
     * once the login succeeded. The login screen otherwise, and again after signing out.
     */
    @JvmStatic @Composable
    fun root() {
        val application = LocalContext.current.applicationContext as TrueNasApplication
        // The saved flag is read only on the first composition. After that, rememberSaveable keeps
        // the value across configuration changes, and the callbacks below flip it.
        var signedIn by rememberSaveable { mutableStateOf(application.getPrefs().prefs.getBoolean("logged_in", false)) }
        MaterialTheme {
            if (signedIn) {
                dashboard { signedIn = false }
            } else {
                login(application) { signedIn = true }
            }
        }
    }

    @Composable
    private fun login(application: TrueNasApplication, onSuccess: () -> Unit) {
        // The factory gets the application, so the view model can reach the application's lazy
        // values.
        val viewModel = viewModel<LoginViewModel>(factory = LoginViewModel.Factory(application))
        val state by viewModel.formState.collectAsState()
        ComponentBase.content(
            state,
            { value -> viewModel.edit { it.copy(address = value as String) } },
            { value -> viewModel.edit { it.copy(username = value as String) } },
            { value -> viewModel.edit { it.copy(password = value as String) } },
            { value -> viewModel.edit { it.copy(proxyMode = value as KeyStore) } },
            { value -> viewModel.edit { it.copy(proxyIdentity = value as String) } },
            Producer { viewModel.login(onSuccess) },
            null,
            { value -> viewModel.edit { it.copy(proxySecret = value as String) } },
            { value -> viewModel.edit { it.copy(legacyMode = value as Boolean) } },
            { value -> viewModel.edit { it.copy(stayLoggedIn = value as Boolean) } },
            null,
            Composer.wrap(currentComposer), 0,
        )
    }

    /**
     * The dashboard's screen; its refresh reloads the dashboard's data. [onSignOut] follows Logout,
     * or the server refusing the saved credentials, once the session is closed.
     */
    @Composable
    private fun dashboard(onSignOut: () -> Unit) {
        val application = LocalContext.current.applicationContext as TrueNasApplication
        // Non-null assertion: this composable must run under a ViewModelStoreOwner.
        val owner = LocalViewModelStoreOwner.current!!
        val viewModel = viewModel<DashboardViewModel>(factory = DashboardViewModelFactory().also { it.application = application })
        val scope = rememberCoroutineScope()
        // Keyed on the view model, so the lambda is built again only when the view model changes.
        val onRefresh = remember(viewModel) { Producer { viewModel.refresh(); viewModel.retryLoadSystemInfo() } }
        // The session is cleared before onSignOut flips the flag back to the login screen.
        val signOut = remember(viewModel) { Producer { signOut(application, owner, scope); onSignOut() } }
        DashboardSections.dashboardScreen(false, onRefresh, signOut, null, Composer.wrap(currentComposer), 0)
    }

    /**
     * Closes the connection and clears what the application clears at start when no session is
     * kept (the saved secrets and the signed-in flag); the dashboard's view model goes with it.
     */
    private fun signOut(application: TrueNasApplication, owner: ViewModelStoreOwner, scope: CoroutineScope) {
        // The disconnect runs asynchronously, so the settings below are cleared without waiting
        // for it.
        scope.launch { (application.lazyNasManager.value as NasManager).disconnect() }
        application.getPrefs().apply {
            // The secrets are overwritten with "" rather than removed, so getString returns "" for
            // them afterwards, not null.
            putString("password", "")
            putString("proxy_secret", "")
            prefs.edit().putBoolean("logged_in", false).apply()
        }
        // This clears every view model in this owner, not only the dashboard's, so the next screen
        // starts with fresh ones.
        owner.viewModelStore.clear()
    }
}
