package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J35: a new Facebook/Instagram connection asks the stand-in for the OAuth parameters and opens the sign-in page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FbIgJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void newConnectionOpensTheFacebookSignIn() throws Exception {
        AppDriver app = SettingsbJobs.onSettings();
        app.tap("layoutConnecting");
        app.tap("fbig");
        assertEquals("FbIgConnectionView", AppDriver.screen());

        app.tap("btnAddConnection");
        app.tap("btnConnect");

        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().toString().contains("settings/fbig/oauthparameter"));
        assertEquals("FbIgConnectionAuthView", AppDriver.screen());
    }
}
