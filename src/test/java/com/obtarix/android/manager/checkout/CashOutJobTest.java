/*
 * Robolectric tests of the referral rewards cash-out button. Each test gives the backend 25 of
 * available credit, signs in, opens RafSettingsView and taps cash out. It then checks the URL the
 * cash-out web view last loaded: its backend address and provider id, or its business name and
 * email parameters.
 */
package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.obtarix.android.manager.screens.settings.sublevel.RafSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Cash out of the referral rewards opens the backend's cash-out page for this business.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CashOutJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void cashOutOpensTheBusinessCashOutPage() throws Exception {
        // Holds the backend object's lock while editing its JSON state, so the edit doesn't
        // interleave with other code locking the same object.
        synchronized (backend.backend()) {
            backend.backend().state().getAsJsonObject("documents").getAsJsonObject("referrals").addProperty("creditavailable", 25);
        }
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, RafSettingsView.class, null);
        assertTrue(app.find("cashOut").isEnabled());
        app.tap("cashOut");
        assertEquals("CashOutView", AppDriver.screen());
        // Robolectric's WebView shadow only records the last URL given to load, so no page is
        // fetched.
        String url = shadowOf((WebView) app.find("cashOutWebView")).getLastLoadedUrl();

        assertTrue(url, url.startsWith(backend.url()));
        assertTrue(url, url.contains("serviceproviderid=2001"));
    }

    @Test
    public void cashOutPageGetsTheWholeBusinessName() throws Exception {
        synchronized (backend.backend()) {
            backend.backend().state().getAsJsonObject("documents").getAsJsonObject("referrals").addProperty("creditavailable", 25);
            backend.backend().state().getAsJsonObject("serviceprovider").addProperty("name", "Hair & Nails");
        }
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, RafSettingsView.class, null);
        app.tap("cashOut");
        assertEquals("CashOutView", AppDriver.screen());
        String url = shadowOf((WebView) app.find("cashOutWebView")).getLastLoadedUrl();

        // getQueryParameter decodes the value, so this passes only if the & in the name was
        // escaped; a bare & would end the value after "Hair ".
        assertEquals(url, "Hair & Nails", Uri.parse(url).getQueryParameter("businessname"));
        assertEquals(url, "owner@standin.test", Uri.parse(url).getQueryParameter("email"));
    }
}
