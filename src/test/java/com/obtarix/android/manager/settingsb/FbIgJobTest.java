package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.obtarix.android.manager.models.fbig.FbIgConnectedProfiles;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView;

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
        AppDriver app = AppDriver.signedIn();
        // As the connecting screen does: the connected profiles go on to the connection screen.
        FbIgConnectedProfiles profiles = SettingsbJobs.requestManager().getFbIgConnectedProfiles().blockingGet();
        Bundle args = new Bundle();
        args.putParcelable("fbIgConnectedProfiles", profiles);
        AppDriver.open(app, FbIgConnectionView.class, args);

        app.tap("btnAddConnection");
        app.tap("btnConnect");

        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().toString().contains("settings/fbig/oauthparameter"));
        assertEquals("FbIgConnectionAuthView", AppDriver.screen());
    }
}
