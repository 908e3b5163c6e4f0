package unnamed

import android.content.SharedPreferences
import java.net.URI

/** The app's saved settings: the login's server, user and proxy choice, and the kept secrets. */
class AppPrefs(@JvmField val prefs: SharedPreferences) {
    /**
     * An unsaved key gives null; a key saved as "" gives "".
     */
    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * With no saved address this is "", never null.
     */
    fun getServerUrl(): String = getString("server_url") ?: ""

    /** The host of the saved server address, shown as the dashboard's title. */
    fun getServerName(): String {
        val url = getServerUrl().trim()
        val withScheme = if ("://" in url) url else "https://$url"
        // When parsing fails or finds no host, the trimmed address is shown as typed.
        return runCatching { URI(withScheme).host }.getOrNull() ?: url
    }

    /**
     * A missing or unknown saved name falls back to NONE.
     */
    fun getProxyMode(): KeyStore =
        KeyStore.entries.firstOrNull { it.name == getString("proxy_mode") } ?: KeyStore.NONE
}
