package com.milatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import nasserver.NasStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.NasManager;

/** The dashboard after signing in to the stand-in server through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * A label on the login screen, used to tell that this screen is showing.
     */
    private static final String LOGIN = "Server address";

    private NasStandInServer server;
    private Screen screen;

    @Before
    public void signIn() throws Exception {
        server = new NasStandInServer(new NasStandInServer.Config());
        screen = Screen.signIn(server.start());
    }

    @After
    public void close() throws Exception {
        screen.controller.close();
        server.stop();
    }

    /** The data file's system, pool and memory figures, the host's CPU usage; a pool's change shows after the refresh. */
    @Test
    public void homeShowsTheServersValuesAndFollowsThem() throws Exception {
        // Each of these texts must show on home, and the failure message lists what is on screen.
        for (String text : new String[]{"127.0.0.1", "Intel(R) Core(TM) i3-10100 CPU @ 3.60GHz", "Supermicro", "25.04.2", "14 d 0 h 0 min",
                "4 physical cores \u00b7 8 threads", "Total usage", "Core 8", "32.00 GiB", "ZFS Cache (ARC)", "ONLINE",
                "4.22 TiB / 10.61 TiB", "6.39 TiB free", "Fragmentation: 7 %"}) {
            assertTrue(text + " in " + screen.texts(), screen.shows(text));
        }
        JsonObject state = server.state();
        // The state is changed under its lock. The new status shows only after a later refresh,
        // which await polls for.
        synchronized (state) {
            state.getAsJsonArray("pools").get(0).getAsJsonObject().addProperty("status", "DEGRADED");
        }
        screen.await(() -> screen.shows("DEGRADED"), "the pool's new status");
    }

    @Test
    public void aDrawerItemOpensItsPageAndBackReturnsHome() throws Exception {
        screen.openFromDrawer("System");
        screen.await(() -> screen.shows("HTTP port"), "the system page");
        // "Model" is a home-page text, so it is absent on the system page.
        assertFalse(screen.shows("Model"));
        // Goes back through the activity's dispatcher, as the system back button does.
        screen.controller.get().getOnBackPressedDispatcher().onBackPressed();
        screen.await(() -> screen.shows("Model") && !screen.shows("HTTP port"), "the home page again");
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        screen.clickDescribed("Open menu");
        screen.click("Logout");
        screen.await(() -> screen.shows(LOGIN), "the login screen");
        // The default is true, so a missing key fails the check rather than reading as logged out.
        assertFalse(app().getPrefs().prefs.getBoolean("logged_in", true));
    }

    @Test
    public void theServerRefusingTheCredentialsEndsTheSession() throws Exception {
        // The session's password is changed to one the server refuses before the connection is
        // dropped.
        app().getApiSession().password = "changed";
        // From Java, runBlocking runs the suspending disconnect to completion on the IO
        // dispatcher, passing the continuation by hand.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> ((NasManager) app().lazyNasManager.getValue()).disconnect(continuation));
        screen.await(() -> screen.shows(LOGIN), "the login screen");
    }

    private static TrueNasApplication app() {
        return (TrueNasApplication) RuntimeEnvironment.getApplication();
    }
}
