package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.settings.communicating.announcement.AnnouncementView;
import com.obtarix.android.manager.screens.settings.communicating.customerreminders.CustomerRemindersView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J27: reminders and announcements saved are stored by the stand-in and show again on reopening. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunicatingJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void reminderSettingIsStoredAndShownOnReopen() throws Exception {
        AppDriver app = SettingsbJobs.signedIn();
        SettingsbJobs.open(app, CustomerRemindersView.class, null);
        boolean sms = SettingsbJobs.checked(app, "SmsReminderSwitch");

        app.tap("SmsReminderSwitch");
        app.menu("Done");

        JsonObject stored = backend.backend().document("settings/reminders");
        assertEquals(!sms, stored.get("smsenabled").getAsBoolean());
        SettingsbJobs.open(app, CustomerRemindersView.class, null);
        assertEquals(!sms, SettingsbJobs.checked(app, "SmsReminderSwitch"));
    }

    @Test
    public void announcementIsStoredAndShownOnReopen() throws Exception {
        AppDriver app = SettingsbJobs.signedIn();
        SettingsbJobs.open(app, AnnouncementView.class, null);

        app.tap("announcementEnabled");
        app.type("announcementTitle", "Closed on Monday");
        app.type("announcementDescription", "We are closed for a holiday.");
        app.menu("Done");

        assertEquals(1, backend.backend().items("announcements").size());
        assertEquals("Closed on Monday", backend.backend().items("announcements").get(0).get("title").getAsString());
        assertNotEquals("AnnouncementView", SettingsbJobs.screen());
        SettingsbJobs.open(app, AnnouncementView.class, null);
        assertTrue(app.describe(), app.describe().contains("announcementTitle \"Closed on Monday\""));
    }
}
