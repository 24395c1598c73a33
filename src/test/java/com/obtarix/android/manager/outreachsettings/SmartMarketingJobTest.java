package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Smart marketing opens its templates and the template editor, whose template goes on to the
 * customers' screen; with the stand-in's unsubscribed business the marketing gate stays in force:
 * no test email goes out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartMarketingJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void unsubscribedBusinessSeesTheBannerAndCannotSendATestEmail() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutComms");
        String comms = AppDriver.waitFor(app, "commsBanner \"Activate");
        assertTrue(comms, comms.contains("commsBanner \"Activate your account"));

        app.tap("commsSmartMarketing");
        assertEquals("SmartMarketingView", AppDriver.screen());
        String templates = AppDriver.waitFor(app, "Invite customers back");
        assertTrue(templates, templates.contains("Invite customers back"));

        app.tap("Invite customers back");
        assertEquals("CustomizeTemplateView", AppDriver.screen());

        // the seeded booking link passes the app's link check, so Next goes on to the customers
        app.tap("next");
        assertFalse(app.seen(), app.seen().contains("valid link"));
        assertEquals("ExportCustomersView", AppDriver.screen());
        app.back();
        assertEquals("CustomizeTemplateView", AppDriver.screen());

        app.type("testEmail", "me@example.org");
        app.tap("sendTestEmail");

        assertTrue(app.dialogShowing());
        for (String request : backend.backend().requests()) {
            assertFalse(request, request.contains("campaign/testemail"));
        }
    }
}
