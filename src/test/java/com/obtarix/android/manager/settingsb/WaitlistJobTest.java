package com.obtarix.android.manager.settingsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.models.waitlist.WaitList;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListView;
import com.obtarix.android.manager.screens.settings.waitlist.WaitListSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** J30: the waitlist is turned on in its settings, an entry added is listed, invited and cancelled. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WaitlistJobTest {
    @Rule public BackendRule backend = new BackendRule();

    private static String at(int plusDays, String time) {
        return LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.BASIC_ISO_DATE) + "T" + time;
    }

    private JsonObject entry() {
        return backend.backend().items("waitlists").get(0);
    }

    @Test
    public void entryIsListedInvitedAndCancelled() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, WaitListSettingsView.class, null);
        app.tap("waitlistSelected");
        app.menu("Done");
        assertTrue(backend.backend().document("settings/waitlist").get("enabled").getAsBoolean());

        WaitList waitList = new WaitList(6001, 8001, 5001, at(2, "100000"), at(2, "120000"),
                "Dana", "Dale", "dana@example.org", "555-0204", true);
        assertFalse(SettingsbJobs.requestManager().createWaitlist(waitList).blockingGet().isError());

        AppDriver.open(app, ManageWaitListView.class, null);
        String list = AppDriver.waitFor(app, "Dana Dale");
        assertTrue(list, list.contains("Dana Dale"));

        app.tap("Dana Dale");
        assertEquals("WaitListDetailsView", AppDriver.screen());
        app.tap("btnInviteWaitList");
        assertEquals("NOTIFIED", entry().get("status").getAsString());

        // The invitation sent, the details close back onto the list, which shows the entry again.
        assertEquals("ManageWaitListView", AppDriver.screen());
        list = AppDriver.waitFor(app, "Dana Dale");
        assertTrue(list, list.contains("Dana Dale"));
        app.tap("Dana Dale");
        app.menu("Remove");
        app.tap("Yes");
        assertEquals("CANCELLED", entry().get("status").getAsString());
    }
}
