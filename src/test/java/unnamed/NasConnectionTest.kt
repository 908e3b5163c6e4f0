/*
 * Checks sign-in through the app's LoginRepository, and later calls through its PoolService,
 * against NasStandInServer instances configured per test. The cases are a plain password, an API
 * key over TLS with fallback to the password, Basic credentials for a reverse proxy, and a server
 * that is down. start records the server so that stop can shut it down. For HTTPS, start also
 * points the JVM's default trust-store system properties at a PKCS12 file written by the server.
 * stop clears those properties so they do not reach later tests.
 */
package unnamed

import com.milatec.TrueNasApplication
import java.io.IOException
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import nasserver.NasStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Signing in through the app's LoginRepository and NasManager against the NAS stand-in. */
@RunWith(RobolectricTestRunner::class)
class NasConnectionTest {
    private val app = RuntimeEnvironment.getApplication() as TrueNasApplication
    /**
     * These are getters, so each use reads the lazy value again. Once it has been created, it is
     * the same instance every time.
     */
    private val repository get() = app.lazyLoginRepository.value as LoginRepository
    private val api get() = app.lazyPoolService.value as PoolService
    private var server: NasStandInServer? = null

    /** A started stand-in; with TLS its certificate is trusted before the app builds its OkHttpClient. */
    private fun start(configure: NasStandInServer.Config.() -> Unit = {}): String {
        val s = NasStandInServer(NasStandInServer.Config().apply(configure))
        server = s
        val url = s.start()
        if (url.startsWith("https")) {
            val store = s.writeTrustStore(Files.createTempFile("nas", ".p12"))
            System.setProperty("javax.net.ssl.trustStore", store.toString())
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", NasStandInServer.TRUST_STORE_PASSWORD)
        }
        return url
    }

    @After
    fun stop() {
        server?.stop()
        // The suffixes "", "Type" and "Password" rebuild the three property names set in start.
        listOf("", "Type", "Password").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
    }

    /**
     * Passes false for the fourth argument, and uses no proxy authentication unless a test gives
     * one.
     */
    private fun login(url: String, user: String, password: String, proxy: AuthMode = AuthMode.None) =
        runBlocking { repository.login(url, user, password, false, proxy) }

    @Test
    fun passwordLoginKeepsTheCredentialsForLaterCalls() {
        val url = start()
        // The trailing slash in the URL is accepted just as the bare URL is.
        assertTrue(login("$url/", "admin", "admin").isSuccess)
        assertEquals("admin", app.apiSession.password)
        // fetchSystemInfo takes no URL, so the server URL must be in prefs before it is called.
        app.prefs.putString("server_url", url)
        assertEquals("25.04.2", runBlocking { api.fetchSystemInfo() }.getOrThrow().version)

        val refused = login(url, "admin", "wrong").exceptionOrNull()
        assertTrue(refused is AuthException)
        assertEquals("Invalid username or password.", refused!!.message)
        // A password in the "1-" key format, sent over the plain URL, is refused with this text
        // instead of being tried.
        assertEquals(
            "API keys can't be used over an unencrypted (ws://) connection. Use HTTPS.",
            login(url, "admin", "1-abcdefghijklmnopqrstuvwx").exceptionOrNull()!!.message,
        )
    }

    @Test
    fun apiKeyLogsInOverTlsAndFallsBackToThePassword() {
        val key = "1-abcdefghijklmnopqrstuvwx"
        // The password itself has the key format, so logging in with it only works through the
        // fallback to a password login.
        val url = start { tls = true; apiKey = key; password = "2-passwordthatlookslikeakey" }
        assertTrue(login(url, "admin", key).isSuccess)
        // Refused as a key, the same text is tried as the password.
        assertTrue(login(url, "admin", "2-passwordthatlookslikeakey").isSuccess)
        // Text that is neither the key nor the password gets the same message as a wrong password.
        assertEquals("Invalid username or password.", login(url, "admin", "3-notthekeynorthepassword").exceptionOrNull()!!.message)
    }

    @Test
    fun basicProxyCredentialsOpenTheHandshakeAndTheirRefusalIsShown() {
        val url = start { tls = true; proxyBasic = "gate:pass" }
        assertTrue(login(url, "admin", "admin", AuthMode.Basic("gate", "pass")).isSuccess)
        assertEquals(
            "Access refused by the reverse proxy (HTTP 403). Check the proxy credentials.",
            login(url, "admin", "admin", AuthMode.Basic("gate", "nope")).exceptionOrNull()!!.message,
        )
        val missing = login(url, "admin", "admin").exceptionOrNull()
        // With no proxy credentials at all the failure is a ProxyException naming HTTP 401. This
        // is separate from the 403 message for wrong credentials.
        assertTrue(missing is ProxyException && missing.message!!.contains("HTTP 401"))
    }

    @Test
    fun aServerThatIsDownFailsFastDuringTheBackOff() {
        val url = start()
        // The server is stopped before any call, so the first fetch fails on the connection
        // itself, with an IOException as the cause.
        server!!.stop()
        app.apiSession.username = "admin"
        app.apiSession.password = "admin"
        app.prefs.putString("server_url", url)
        val first = runBlocking { api.fetchSystemInfo() }.exceptionOrNull()!!
        assertEquals("Couldn't reach the server.", first.message)
        assertTrue(first.cause is IOException)
        // Within the back-off no socket is tried: the cached failure comes back.
        assertSame(first.cause, runBlocking { api.fetchSystemInfo() }.exceptionOrNull()!!.cause)
        // A login during the back-off fails with the same message.
        assertEquals("Couldn't reach the server.", login(url, "admin", "admin").exceptionOrNull()!!.message)
    }
}
