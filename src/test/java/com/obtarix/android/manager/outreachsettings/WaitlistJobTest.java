/*
 * Drives the waitlist from its settings through the add, list and details screens. Each step is
 * checked against the waitlists items and the settings/waitlist document in the backend. The first
 * test marks a day closed through RequestManager before opening the screens, so the entry it adds
 * spans from an open day through the closed day to the next open day. The second test first edits
 * the backend's locations and resources. It then checks that switching location drops the chosen
 * service and that saving is refused.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.joda.time.Period;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The waitlist is turned on in its settings; an entry added on the add screen, spanning a
 * closed day, is stored, listed, invited and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WaitlistJobTest {
    /**
     * Gives each test a new backend, so the entry and closed day from one test are absent in the
     * other.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Reads the backend's list again on every call, so status changes after invite or cancel are
     * seen.
     */
    private JsonObject entry() {
        return backend.backend().items("waitlists").get(0);
    }

    /** The next day from this one on with business hours (the seed's are Monday to Saturday). */
    private static LocalDate open(LocalDate day) {
        // Only Sunday is moved on, to the Monday after; any other day comes back unchanged.
        return day.getDayOfWeek() == DayOfWeek.SUNDAY ? day.plusDays(1) : day;
    }

    @Test
    public void entryAddedIsListedInvitedAndCancelled() throws Exception {
        // If tomorrow is Friday: from is Friday, closed is Saturday, and to is Monday because
        // Sunday is skipped. If tomorrow is Sunday: from is Monday, closed is Tuesday, and to is
        // Wednesday.
        LocalDate from = open(LocalDate.now().plusDays(1)), closed = from.plusDays(1), to = open(closed.plusDays(1));
        AppDriver app = OutreachSettingsJobs.onSettings();
        // The details offer the invitation for an entry whose span takes in a closed day.
        assertFalse(OutreachSettingsJobs.requestManager().setClosedDates(new AvailabilityRequestModel("closed",
                closed.format(DateTimeFormatter.BASIC_ISO_DATE) + "T000000", Period.days(1))).blockingGet().isError());
        app.tap("layoutWaitlist");
        app.tap("waitlist_settings");
        app.tap("waitlistSelected");
        app.tap("waitlistClosedDates");
        app.menu("Done");
        // Selecting the waitlist and its closed-dates option, then Done, must leave the waitlist
        // enabled in settings/waitlist.
        assertTrue(backend.backend().document("settings/waitlist").get("enabled").getAsBoolean());

        app.tap("manage_waitlist");
        app.tap("addWaitListBtn");
        app.tap("customerName");
        app.type("firstNameText", "Dana");
        app.type("lastNameText", "Dale");
        app.type("phoneText", "555-0204");
        app.type("emailText", "dana@example.org");
        app.menu("Done");
        app.tap("serviceName");
        app.tap("Haircut");
        app.tap("staffName");
        app.tap("Sam Stylist");
        app.tap("startDateTime");
        // Start and finish both use the picker tagged requestDate, each opened by tapping its own
        // field first.
        OutreachSettingsJobs.pickDate(app, "requestDate", from);
        // The entry runs from 11:00 on the from day to 12:00 on the to day, so its span takes in
        // the closed day.
        OutreachSettingsJobs.pickTime(app, 11, 0);
        app.tap("finishDateTime");
        OutreachSettingsJobs.pickDate(app, "requestDate", to);
        OutreachSettingsJobs.pickTime(app, 12, 0);
        app.menu("Done");
        app.tap("OK");

        JsonObject stored = entry();
        assertEquals("Dana", stored.get("firstname").getAsString());
        assertEquals(8001, stored.get("serviceid").getAsLong());
        // 5002 is the resource id the test expects for Sam Stylist, picked by name above; 8001 is
        // Haircut.
        assertEquals(5002, stored.get("resourceid").getAsLong());
        // True because the span between from and to takes in the day made closed before the
        // screens opened.
        assertTrue(stored.get("onclosedday").getAsBoolean());
        assertEquals("ManageWaitListView", AppDriver.screen());
        String list = AppDriver.waitFor(app, "Dana Dale");
        assertTrue(list, list.contains("Dana Dale"));
        // the card draws the name, not just holds it
        assertTrue("name drawn " + app.find("customerName").getWidth(), app.find("customerName").getWidth() > 0);

        app.tap("Dana Dale");
        assertEquals("WaitListDetailsView", AppDriver.screen());
        app.tap("btnInviteWaitList");
        // Inviting must set the stored status to NOTIFIED.
        assertEquals("NOTIFIED", entry().get("status").getAsString());

        // The invitation sent, the details close back onto the list, which shows the entry again.
        assertEquals("ManageWaitListView", AppDriver.screen());
        list = AppDriver.waitFor(app, "Dana Dale");
        assertTrue(list, list.contains("Dana Dale"));
        app.tap("Dana Dale");
        app.menu("Remove");
        app.tap("Yes");
        // Remove, confirmed with Yes, sets the status to CANCELLED; entry() still finds the item,
        // so the entry is kept rather than deleted.
        assertEquals("CANCELLED", entry().get("status").getAsString());
    }

    /** A service not offered at the location switched to is dropped, and saving asks for one again. */
    @Test
    public void serviceDroppedByLocationIsAskedFor() throws Exception {
        // a second location where only Sam Stylist works, who does no Colour
        synchronized (backend.backend()) {
            // The backend's state is edited under its lock, before the app signs in, so the app
            // loads the changed lists.
            JsonObject collections = backend.backend().state().getAsJsonObject("collections");
            // deepCopy keeps the edits off the first location; the copy keeps all its other
            // fields.
            JsonObject second = collections.getAsJsonArray("locations").get(0).getAsJsonObject().deepCopy();
            second.addProperty("id", 6002);
            second.addProperty("name", "Harbour Road");
            second.addProperty("primary", false);
            collections.getAsJsonArray("locations").add(second);
            JsonArray samAt = new JsonArray();
            samAt.add(6001);
            samAt.add(6002);
            // Only the resource at index 1 is given both location ids, 6001 and 6002.
            collections.getAsJsonArray("resources").get(1).getAsJsonObject().add("locationids", samAt);
        }
        AppDriver app = OutreachSettingsJobs.onSettings();
        app.tap("layoutWaitlist");
        app.tap("waitlist_settings");
        app.tap("waitlistSelected");
        app.menu("Done");
        app.tap("manage_waitlist");
        app.tap("addWaitListBtn");
        app.tap("customerName");
        app.type("firstNameText", "Dana");
        app.type("lastNameText", "Dale");
        app.type("phoneText", "555-0204");
        app.type("emailText", "dana@example.org");
        app.menu("Done");
        app.tap("serviceName");
        app.tap("Colour");
        app.tap("locationName");
        // Switching to Harbour Road drops Colour, because no one who works there offers it.
        app.tap("Harbour Road");
        app.menu("Done");
        // Done must show the service prompt.
        assertTrue(app.seen(), app.seen().contains("Please choose a service."));
        // Done must also store no waitlist item.
        assertTrue(backend.backend().items("waitlists").isEmpty());
    }
}
