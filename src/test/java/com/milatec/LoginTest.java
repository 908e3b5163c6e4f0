package com.milatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.SemanticsProperties;

import java.nio.file.Files;
import java.util.function.Consumer;

import nasserver.NasStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The login screen through MainActivity, signing in to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String LOGIN = "Server address";

    private NasStandInServer server;

    @After
    public void stopServer() throws Exception {
        // Tests that never start a server leave this null.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void signingInToTheServerOpensTheDashboard() throws Exception {
        String url = startServer(config -> { });
        Screen screen = Screen.start();
        // Closing the controller ends the activity when the try block exits.
        try (ActivityController<MainActivity> controller = screen.controller) {
            signIn(screen, url, "admin", "admin");
            screen.await(() -> !screen.shows(LOGIN), "the dashboard");
            SharedPreferences prefs = app().getPrefs().prefs;
            assertEquals(url, prefs.getString("server_url", null));
            assertEquals("admin", prefs.getString("username", null));
            assertEquals("NONE", prefs.getString("proxy_mode", null));
            // Without "Stay logged in", the address and username are saved but the session is not
            // kept.
            assertFalse(prefs.getBoolean("logged_in", false));
            // The password is in the session's memory only.
            assertEquals("admin", app().getApiSession().password);
        }
    }

    @Test
    public void aWrongPasswordShowsTheRefusal() throws Exception {
        String url = startServer(config -> { });
        Screen screen = Screen.start();
        try (ActivityController<MainActivity> controller = screen.controller) {
            signIn(screen, url, "admin", "wrong");
            screen.await(() -> screen.shows("Invalid username or password."), "the refusal");
            assertTrue(screen.shows(LOGIN));
            // A refused sign-in saves nothing.
            assertFalse(app().getPrefs().prefs.contains("server_url"));
        }
    }

    @Test
    public void anHttpAddressWarnsAndDisablesStayingLoggedIn() {
        Screen screen = Screen.start();
        try (ActivityController<MainActivity> controller = screen.controller) {
            // Enabled before any address is typed.
            assertFalse(stayLoggedInDisabled(screen));
            screen.type("Server address", "http://nas.local");
            assertTrue(screen.shows("This address uses plain HTTP: the connection is not encrypted."));
            assertTrue(screen.shows("Not available over HTTP \u2014 your password would be sent automatically on any network"));
            assertTrue(stayLoggedInDisabled(screen));
        }
    }

    /** The shown/masked choice is remembered state: it must outlive the recompositions it causes. */
    @Test
    public void thePasswordIsMaskedUntilShown() {
        Screen screen = Screen.start();
        try (ActivityController<MainActivity> controller = screen.controller) {
            screen.type("Password", "secret");
            // One bullet per character: six for "secret".
            assertEquals("\u2022".repeat(6), screen.field("Password"));
            screen.click("Show");
            assertEquals("secret", screen.field("Password"));
            // Typing while shown must keep the text shown.
            screen.type("Password", "secrets");
            assertEquals("secrets", screen.field("Password"));
            screen.click("Hide");
            assertEquals("\u2022".repeat(7), screen.field("Password"));
        }
    }

    @Test
    public void stayingLoggedInOverTlsIsSavedAndRestoredAtTheNextStart() throws Exception {
        String url = startServer(config -> config.tls = true);
        Screen screen = Screen.start();
        try (ActivityController<MainActivity> controller = screen.controller) {
            // Clicked before the address is typed. An https address leaves the option enabled.
            screen.click("Stay logged in");
            signIn(screen, url, "admin", "admin");
            screen.await(() -> !screen.shows(LOGIN), "the dashboard");
        }
        // Read after the activity has closed.
        assertTrue(app().getPrefs().prefs.getBoolean("logged_in", false));
        assertEquals("admin", app().getPrefs().getString("password"));

        // Clears the session's password and reruns onCreate: the password must come back from what
        // was saved.
        app().getApiSession().password = null;
        app().onCreate();
        assertEquals("admin", app().getApiSession().password);
        Screen next = Screen.start();
        try (ActivityController<MainActivity> controller = next.controller) {
            // The next start skips the login screen.
            assertFalse(next.shows(LOGIN));
        }
    }

    private String startServer(Consumer<NasStandInServer.Config> settings) throws Exception {
        NasStandInServer.Config config = new NasStandInServer.Config();
        settings.accept(config);
        server = new NasStandInServer(config);
        String url = server.start();
        if (config.tls) {
            // Trusted before the app builds its HTTP client, which reads the default trust store.
            System.setProperty("javax.net.ssl.trustStore", server.writeTrustStore(Files.createTempFile("nas", ".p12")).toString());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", NasStandInServer.TRUST_STORE_PASSWORD);
        }
        return url;
    }

    private static void signIn(Screen screen, String url, String username, String password) {
        screen.type("Server address", url);
        screen.type("Username", username);
        screen.type("Password", password);
        screen.click("Log in");
    }

    private static boolean stayLoggedInDisabled(Screen screen) {
        // Disabled is set on the clickable node, which may be above the text's node.
        return Screen.withAction(screen.node("Stay logged in"), "OnClick").getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    private static TrueNasApplication app() {
        return (TrueNasApplication) RuntimeEnvironment.getApplication();
    }
}
