/*
 * Walks the help, about, feedback and refer-a-friend entries of the settings list and checks one
 * visible effect for each. These are an item in supportrequests, BrowserView on top, a dialog
 * showing, and the Intent handed to the share chooser. Both tests start from
 * OutreachSettingsJobs.onSettings, and backTo returns to SettingsView between entries.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * A support request is sent to the stand-in; about opens the terms; feedback asks like it or
 * not; refer a friend shows the credit and shares the business's referral link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void supportRequestIsStoredAboutAndFeedbackOpen() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutHeadingHelpSupport");
        // The call entry's text carries the number, matched as the view id followed by its quoted
        // text.
        assertTrue(app.describe(), app.describe().contains("helpCallUs \"Call us 555-0100\""));

        app.tap("helpEmail");
        app.type("subjectText", "Printer");
        app.type("detailsText", "The receipt printer is not found.");
        app.tap("Send");
        // Send must store exactly one support request in the backend.
        assertEquals(1, backend.backend().items("supportrequests").size());

        OutreachSettingsJobs.backTo(app, "SettingsView");
        app.tap("layoutAbout");
        app.tap("aboutTerms");
        assertEquals("BrowserView", AppDriver.screen());

        OutreachSettingsJobs.backTo(app, "SettingsView");
        app.tap("layoutFeedback");
        app.tap("feedbackSend");
        // Sending feedback shows a dialog rather than leaving the screen.
        assertTrue(app.dialogShowing());
    }

    @Test
    public void referAFriendSharesTheReferralLink() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutConnecting");
        app.tap("referafriend");
        assertEquals("$0.00", app.text("txtCreditAvail"));
        assertFalse("cash out with no credit", app.find("cashOut").isEnabled());

        app.tap("shareReferLink");
        // Sharing starts a chooser, and the share Intent itself travels inside the chooser's
        // EXTRA_INTENT, so the text is read from there.
        Intent chooser = Shadows.shadowOf(app.activity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the text is checked: the referral link follows the message after a
        // space, and the wording before it may vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://127.0.0.1/refer/harbourhair"));
    }
}
