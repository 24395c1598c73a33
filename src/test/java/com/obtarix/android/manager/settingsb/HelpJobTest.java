package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.HelpSupportSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.RafSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J36: a support request is sent to the stand-in; about opens the terms; feedback asks like it or
 * not; refer a friend shows the credit and shares the business's referral link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void supportRequestIsStoredAboutAndFeedbackOpen() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, HelpSupportSettingsView.class, null);
        assertTrue(app.describe(), app.describe().contains("helpCallUs \"Call us 555-0100\""));

        app.tap("helpEmail");
        app.type("subjectText", "Printer");
        app.type("detailsText", "The receipt printer is not found.");
        app.tap("Send");
        assertEquals(1, backend.backend().items("supportrequests").size());

        AppDriver.open(app, AboutSettingsView.class, null);
        app.tap("aboutTerms");
        assertEquals("BrowserView", AppDriver.screen());

        AppDriver.open(app, FeedbackSettingsView.class, null);
        app.tap("feedbackSend");
        assertTrue(app.dialogShowing());
    }

    @Test
    public void referAFriendSharesTheReferralLink() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, RafSettingsView.class, null);
        assertEquals("$0.00", app.text("txtCreditAvail"));

        app.tap("shareReferLink");
        Intent chooser = Shadows.shadowOf(app.activity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://127.0.0.1/refer/harbourhair"));
    }
}
