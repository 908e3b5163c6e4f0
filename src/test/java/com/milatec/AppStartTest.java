/*
 * Starts the app under Robolectric and checks two start-up paths. One is that MainActivity runs to
 * RESUMED with a ComposeHostView as the first child of its content frame. The other is that a
 * login saved in the preferences fills the API session when the Application's onCreate runs, and
 * is cleared once the address changes to an http one.
 */
package com.milatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AuthMode;
import unnamed.ComposeHostView;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityReachesResumedWithTheComposeHostAsContent() {
        // setup() takes the activity through create, start, post-create, resume and visible.
        // Try-with-resources closes the controller at the end.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(content.getChildAt(0) instanceof ComposeHostView);
        }
    }

    @Test
    public void savedLoginRestoresTheSessionOnlyForAnEncryptedServer() {
        TrueNasApplication app = (TrueNasApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the values are in place before onCreate reads them.
        app.getPrefs().prefs.edit().putBoolean("logged_in", true).putString("server_url", "nas.local:8443")
                .putString("username", "admin").putString("password", "secret").putString("proxy_mode", "BASIC")
                .putString("proxy_identity", "gate").putString("proxy_secret", "pass").commit();
        // onCreate is called again by hand on the already created application, so it reads the
        // preferences just written.
        app.onCreate();
        assertEquals("admin", app.getApiSession().username);
        assertEquals("secret", app.getApiSession().password);
        assertEquals(new AuthMode.Basic("gate", "pass"), app.getApiSession().proxyAuth);
        assertTrue(app.getPrefs().prefs.getBoolean("logged_in", false));

        // Only the address changes, to an http URL with spaces around it. After the next onCreate
        // the test expects the password and proxy secret to read as empty and the logged-in flag
        // to be off.
        app.getPrefs().prefs.edit().putString("server_url", " http://nas.local/ ").commit();
        app.onCreate();
        assertEquals("", app.getPrefs().getString("password"));
        assertEquals("", app.getPrefs().getString("proxy_secret"));
        assertEquals(false, app.getPrefs().prefs.getBoolean("logged_in", true));
    }
}
