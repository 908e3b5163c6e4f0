package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.milatec.TrueNasApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The login screen's view model: the form ([formState], filled from the last saved login) and the
 * submit, which signs in through [repository] and saves the login to [settings].
 */
class LoginViewModel(@JvmField val repository: LoginRepository, @JvmField val settings: AppPrefs) : ViewModel() {
    /**
     * The form is prefilled from the saved login, and a missing username or proxy identity becomes
     * an empty string. The password and secrets are not read here.
     */
    @JvmField
    val formState = MutableStateFlow(
        ContentState(
            address = settings.getServerUrl(),
            username = settings.getString("username") ?: "",
            proxyMode = settings.getProxyMode(),
            proxyIdentity = settings.getString("proxy_identity") ?: "",
        )
    )

    /**
     * MutableStateFlow.update may run change more than once when edits race, so change must have
     * no side effects.
     */
    fun edit(change: (ContentState) -> ContentState) = formState.update(change)

    /**
     * Signs in with the form; on success saves the server, user and proxy choice, and the secrets
     * only when "stay logged in" is on and the address is not plain http, then runs [onSuccess].
     * A failure shows the server's message.
     */
    fun login(onSuccess: () -> Unit) {
        // This is a snapshot: edits made while the login runs reach neither this attempt nor what
        // it saves.
        val form = formState.value
        val proxy = AuthMode.of(form.proxyMode, form.proxyIdentity, form.proxySecret)
        // This is set before the coroutine starts, so the form shows loading and drops the last
        // error at once.
        edit { it.copy(loading = true, errorMessage = null, authError = false) }
        viewModelScope.launch {
            val result = repository.login(form.serverUrl, form.username, form.password, form.legacyMode, proxy)
            if (result.isSuccess) {
                settings.putString("server_url", form.serverUrl)
                settings.putString("username", form.username)
                settings.putString("proxy_mode", form.proxyMode.name)
                // With no proxy the saved identity is blanked, so the next form opens without it.
                settings.putString("proxy_identity", if (proxy == AuthMode.None) "" else form.proxyIdentity)
                if (form.rememberLogin && !isHttp(form.serverUrl)) {
                    settings.putString("password", form.password)
                    settings.putString("proxy_secret", if (proxy != AuthMode.None) form.proxySecret else "")
                    // apply writes asynchronously. The logged_in flag is set only on this path.
                    settings.prefs.edit().putBoolean("logged_in", true).apply()
                } else {
                    settings.putString("proxy_secret", "")
                }
                // loading is cleared before onSuccess runs.
                edit { it.copy(loading = false) }
                onSuccess()
            }
            // A Result holds either a value or a failure, so exactly one of the two branches runs.
            // authError is true only for an AuthException.
            result.exceptionOrNull()?.let { error ->
                edit { it.copy(loading = false, errorMessage = error.message ?: "Unknown error.", authError = error is AuthException) }
            }
        }
    }

    /** Builds the view model from the application's login repository and settings. */
    class Factory(private val application: TrueNasApplication) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so this factory builds a LoginViewModel whatever class is asked
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LoginViewModel(application.lazyLoginRepository.value as LoginRepository, application.getPrefs()) as T
    }

    companion object {
        /** Whether [serverUrl], as it will be saved and opened (https:// when no scheme is typed), is plain http. */
        @JvmStatic
        fun isHttp(serverUrl: String): Boolean {
            val normalized = serverUrl.trim().trimEnd('/')
            val withScheme = if (!normalized.startsWith("http://") && !normalized.startsWith("https://")) "https://$normalized" else normalized
            return withScheme.startsWith("http://")
        }
    }
}
