package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.obtarix.android.manager.models.campaign.CampaignTemplate;
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.CustomizeTemplateView;
import com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J28: smart marketing opens its templates and the template editor, and with the stand-in's
 * unsubscribed business the marketing gate stays in force: no test email goes out.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartMarketingJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void unsubscribedBusinessSeesTheBannerAndCannotSendATestEmail() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, CommsSettingsView.class, null);
        String comms = AppDriver.waitFor(app, "commsBanner \"Activate");
        assertTrue(comms, comms.contains("commsBanner \"Activate your account"));

        app.tap("commsSmartMarketing");
        assertEquals("SmartMarketingView", AppDriver.screen());
        String templates = AppDriver.waitFor(app, "Invite customers back");
        assertTrue(templates, templates.contains("Invite customers back"));

        // The template editor gets the template the way SmartMarketingView hands it on.
        CampaignTemplate template = SettingsbJobs.requestManager().getCampaignTemplate(null).blockingGet().getTemplates().get(0);
        Bundle args = new Bundle();
        args.putParcelable("template", template);
        args.putParcelable("templateServer", SettingsbJobs.requestManager().getCampaignTemplate(null).blockingGet().getTemplates().get(0));
        AppDriver.open(app, CustomizeTemplateView.class, args);
        assertEquals("CustomizeTemplateView", AppDriver.screen());

        app.type("testEmail", "me@example.org");
        app.tap("sendTestEmail");

        assertTrue(app.dialogShowing());
        for (String request : backend.backend().requests()) {
            assertFalse(request, request.contains("campaign/testemail"));
        }
    }
}
