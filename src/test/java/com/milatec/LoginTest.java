package com.milatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void anHttpAddressWarnsAndDisablesStayingLoggedIn() {
        Screen screen = Screen.start();
        try (ActivityController<MainActivity> controller = screen.controller) {
            var stayLoggedIn = Screen.withAction(screen.node("Stay logged in"), "OnClick");
            assertFalse(stayLoggedIn.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));

            screen.type("Server address", "http://nas.local");
            assertTrue(screen.shows("This address uses plain HTTP: the connection is not encrypted."));
            assertTrue(screen.shows("Not available over HTTP \u2014 your password would be sent automatically on any network"));
            stayLoggedIn = Screen.withAction(screen.node("Stay logged in"), "OnClick");
            assertTrue(stayLoggedIn.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        }
    }
}
