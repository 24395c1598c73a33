/*
 * Drives the communicating screens from the settings list through AppDriver: it flips a switch or
 * fills fields, saves with Done, and then checks two things. First, the document or item list that
 * the BackendRule backend holds. Second, what the screen shows after going back to
 * CommunicatingView and reopening it. Each switch test reads the switch before tapping it, so the
 * expected value is the inverse of whatever the backend starts with. Sign-in, backTo and checked
 * come from OutreachSettingsJobs.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Reminders, review requests, announcements and additional requests saved are stored by the
 * stand-in and show again on reopening; customers' notifications are reset for all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunicatingJobTest {
    /**
     * Gives each test a new backend, so saves from one test never show up in another; assertions
     * read its documents and item lists after the app has sent its requests.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void reminderSettingIsStoredAndShownOnReopen() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutCommunicating");
        app.tap("customerReminders");
        // The starting state is read, not assumed: if the seeded reminder setting is true, the
        // stored value must become false after one tap.
        boolean sms = OutreachSettingsJobs.checked(app, "SmsReminderSwitch");

        app.tap("SmsReminderSwitch");
        app.menu("Done");

        // The check runs right after Done, so the save must already have reached the backend's
        // settings/reminders document by this point.
        JsonObject stored = backend.backend().document("settings/reminders");
        assertEquals(!sms, stored.get("smsenabled").getAsBoolean());
        // Going back and reopening makes the screen load the setting again, so a value kept only
        // in the old view would not pass the next assertion.
        OutreachSettingsJobs.backTo(app, "CommunicatingView");
        app.tap("customerReminders");
        assertEquals(!sms, OutreachSettingsJobs.checked(app, "SmsReminderSwitch"));
    }

    @Test
    public void announcementIsStoredAndShownOnReopen() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutCommunicating");
        app.tap("generalAnnouncement");

        app.tap("announcementEnabled");
        app.type("announcementTitle", "Closed on Monday");
        app.type("announcementDescription", "We are closed for a holiday.");
        app.menu("Done");

        // Exactly one announcement must exist, so a save that posted twice fails here as well as
        // one that never posted.
        assertEquals(1, backend.backend().items("announcements").size());
        assertEquals("Closed on Monday", backend.backend().items("announcements").get(0).get("title").getAsString());
        // Done is expected to leave the announcement screen rather than stay on it.
        assertNotEquals("AnnouncementView", AppDriver.screen());
        OutreachSettingsJobs.backTo(app, "CommunicatingView");
        app.tap("generalAnnouncement");
        // The whole screen text is the failure message; the pattern is a view id followed by its
        // quoted text.
        assertTrue(app.describe(), app.describe().contains("announcementTitle \"Closed on Monday\""));
    }

    @Test
    public void reviewRequestSettingIsStoredAndCustomerNotificationsReset() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutCommunicating");
        app.tap("customerReviews");
        // Read before tapping for the same reason as the SMS switch: the expected stored value is
        // its inverse.
        boolean reminders = OutreachSettingsJobs.checked(app, "reviewRemindersSwitch");

        app.tap("reviewRemindersSwitch");
        app.menu("Done");

        assertEquals(!reminders, backend.backend().document("settings/reviews").get("enablereminders").getAsBoolean());
        OutreachSettingsJobs.backTo(app, "CommunicatingView");
        app.tap("customerReviews");
        assertEquals(!reminders, OutreachSettingsJobs.checked(app, "reviewRemindersSwitch"));

        // Resetting customer notifications to none must turn off review emails in
        // customers/notifications for all customers.
        app.tap("resetCustomerNotifications");
        app.tap("customerNotificationsNone");
        // The message joins what the app showed with the request log, to tell a request that was
        // never sent from one with the wrong body.
        assertFalse(app.seen() + backend.backend().requests(), backend.backend().document("customers/notifications")
                .getAsJsonObject("reviews").getAsJsonObject("email").get("enabled").getAsBoolean());
    }

    @Test
    public void additionalRequestIsStoredAndShownOnReopen() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutCommunicating");
        app.tap("additionalRequests");

        app.tap("clientFieldSwitch");
        app.type("customerInstructionDescription", "Tell us about allergies.");
        app.menu("Done");

        JsonObject stored = backend.backend().document("settings/additionalcustomerinfo");
        // A single tap on clientFieldSwitch must leave mandatory true, so the test relies on the
        // seeded value being off.
        assertTrue(stored.get("mandatory").getAsBoolean());
        assertEquals("Tell us about allergies.", stored.get("customerinstruction").getAsString());
        OutreachSettingsJobs.backTo(app, "CommunicatingView");
        app.tap("additionalRequests");
        assertTrue(app.describe(), app.describe().contains("customerInstructionDescription \"Tell us about allergies.\""));
    }
}
