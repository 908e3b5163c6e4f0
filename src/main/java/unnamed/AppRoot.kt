package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.milatec.TrueNasApplication

/** The body of MainContent.root. */
object AppRoot {
    /**
     * The dashboard while signed in: when the application restored a saved session at start, or
     * once the login succeeded. The login screen otherwise, and again after signing out.
     */
    @JvmStatic @Composable
    fun root() {
        val application = LocalContext.current.applicationContext as TrueNasApplication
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
        val viewModel = viewModel<LoginViewModel>(factory = LoginViewModel.Factory(application))
        val state by viewModel.formState.collectAsState()
        ComponentBase.content(
            state,
            Transform { value -> viewModel.edit { it.copy(address = value as String) } },
            Transform { value -> viewModel.edit { it.copy(username = value as String) } },
            Transform { value -> viewModel.edit { it.copy(password = value as String) } },
            Transform { value -> viewModel.edit { it.copy(scheme = value as KeyStore) } },
            Transform { value -> viewModel.edit { it.copy(hostName = value as String) } },
            Producer { viewModel.login(onSuccess) },
            null,
            Transform { value -> viewModel.edit { it.copy(portText = value as String) } },
            Transform { value -> viewModel.edit { it.copy(httpOption = value as Boolean) } },
            Transform { value -> viewModel.edit { it.copy(stayLoggedIn = value as Boolean) } },
            null,
            Composer.wrap(currentComposer), 0,
        )
    }

    /**
     * Where the dashboard opens: its screen, DashboardSections.dashboardScreen, is out of the build
     * until its own issue brings it in with [onSignOut] as its sign-out.
     */
    @Composable
    private fun dashboard(onSignOut: () -> Unit) {
    }
}
