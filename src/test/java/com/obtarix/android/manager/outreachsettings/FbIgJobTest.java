package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A new Facebook/Instagram connection asks the stand-in for the OAuth parameters and opens the
 * sign-in page; Facebook's redirect with a code is sent on, and the connection is stored and listed
 * under the location it was made for.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FbIgJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void newConnectionIsAuthorizedOnFacebookThenStoredAndListed() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutConnecting");
        app.tap("fbig");
        assertEquals("FbIgConnectionView", AppDriver.screen());

        app.tap("btnAddConnection");
        app.tap("Quay Street");
        app.tap("btnConnect");

        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().toString().contains("settings/fbig/oauthparameter"));
        assertEquals("FbIgConnectionAuthView", AppDriver.screen());

        // Facebook sends the person back to the redirect address the sign-in page was given
        WebView web = (WebView) app.find("signUpWebView");
        Uri auth = Uri.parse(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, auth.getQueryParameter("redirect_uri")
                + "?code=fb-standin-code&state=" + Uri.encode(auth.getQueryParameter("state")));
        String listed = AppDriver.waitFor(app, "obtarixLocation \"Quay Street\"");

        assertEquals(1, backend.backend().items("fbigconnections").size());
        JsonObject stored = backend.backend().items("fbigconnections").get(0);
        assertEquals("fb-standin-code", stored.get("code").getAsString());
        assertEquals("FbIgConnectionView", AppDriver.screen());
        // listed under the location it was made for
        assertTrue(listed, listed.contains("obtarixLocation \"Quay Street\""));
    }

    /** Facebook's redirect with a code is handled by the app; the WebView does not load the redirect page. */
    @Test
    public void redirectPageIsNotLoaded() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutConnecting");
        app.tap("fbig");
        app.tap("btnAddConnection");
        app.tap("Quay Street");
        app.tap("btnConnect");
        assertEquals("FbIgConnectionAuthView", AppDriver.screen());

        WebView web = (WebView) app.find("signUpWebView");
        String signIn = shadowOf(web).getLastLoadedUrl();
        Uri auth = Uri.parse(signIn);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, auth.getQueryParameter("redirect_uri")
                + "?code=fb-standin-code&state=" + Uri.encode(auth.getQueryParameter("state")));
        assertEquals(signIn, shadowOf(web).getLastLoadedUrl());
    }
}
