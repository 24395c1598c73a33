/*
 * Drives smart marketing from the comms screen, through the banner, template list and template
 * editor to the customers' screen, and checks the backend's request log. The second test first
 * adds marketing email settings to every customer in the backend's state and then reaches
 * SpecificCustomersView. It then calls that view's private processResult by reflection with an
 * empty CampaignResponseModel. It expects a dialog and no change of screen.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.manager.models.campaign.CampaignResponseModel;
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel;
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers.SpecificCustomersView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Method;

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
        // Waits on a prefix of the banner, so the assertion below can check the longer text once
        // it has loaded.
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
        // No message about a valid link may have been shown; what the app displayed is used as the
        // failure message.
        assertFalse(app.seen(), app.seen().contains("valid link"));
        assertEquals("ExportCustomersView", AppDriver.screen());
        // Back returns from the customers' screen to the editor, so the test email is tried on the
        // same template.
        app.back();
        assertEquals("CustomizeTemplateView", AppDriver.screen());

        app.type("testEmail", "me@example.org");
        app.tap("sendTestEmail");

        // The gate shows a dialog instead of sending.
        assertTrue(app.dialogShowing());
        // No logged request may touch campaign/testemail, so the gate must stop the email before
        // any network call.
        for (String request : backend.backend().requests()) {
            assertFalse(request, request.contains("campaign/testemail"));
        }
    }

    /** A campaign response with no eligible customer count stops on the customers' screen. */
    @Test
    public void specificCustomersStopOnAResponseWithoutAnEligibleCount() throws Exception {
        // The backend's state is edited while holding the lock on the backend object, so any code
        // taking the same lock never sees a half-changed list.
        synchronized (backend.backend()) {
            // the customers' rows show each customer's marketing email setting
            for (JsonElement c : backend.backend().state().getAsJsonObject("collections").getAsJsonArray("customers")) {
                // Every customer gets email marketing enabled and not unsubscribed.
                c.getAsJsonObject().add("marketing", JsonParser.parseString("{\"email\": {\"enabled\": true, \"unsubscribed\": false}}"));
            }
        }
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutComms");
        app.tap("commsSmartMarketing");
        AppDriver.waitFor(app, "Invite customers back");
        app.tap("Invite customers back");
        app.tap("next");
        app.tap("commsRuleSpecificCustomers");
        assertEquals("SpecificCustomersView", AppDriver.screen());

        // The view on top of the flow, whose bundle holds the template carried on from the editor.
        BaseController customers = AppDriver.flow().getCurrView();
        // processResult is private, so it is found by its exact parameter types and opened with
        // setAccessible before the call.
        Method processResult = SpecificCustomersView.class.getDeclaredMethod("processResult", CampaignTemplateModel.class, CampaignResponseModel.class);
        processResult.setAccessible(true);
        // A new CampaignResponseModel has no eligible count set, which is the case under test.
        processResult.invoke(customers, customers.getBundle().getParcelable("campaignTemplate"), new CampaignResponseModel());
        // Gives the app time to act on the result before the dialog check.
        app.settle(1000);
        assertTrue(app.dialogShowing());
        assertEquals("SpecificCustomersView", AppDriver.screen());
    }
}
