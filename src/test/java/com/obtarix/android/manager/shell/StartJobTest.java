/*
 * Launches the app signed out and checks, once the splash has given way, that the version check
 * was requested and that the login screen shows its two labels.
 */
package com.obtarix.android.manager.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app starts on the splash screen, checks the app version, then shows the login screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void splashThenLoginWhenSignedOut() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);

        // launch waits up to 15 seconds for the splash screen's description to change, so the
        // start-up call has been made by now.
        assertTrue(backend.backend().requests().contains("GET /manager/api/versions"));
        assertEquals("LoginView", AppDriver.screen());
        assertEquals("Log in", app.text("btnMain"));
        assertEquals("Forgot password?", app.text("linkSecondary"));
    }
}
