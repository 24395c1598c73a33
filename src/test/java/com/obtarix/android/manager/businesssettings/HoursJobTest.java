/*
 * Edits business hours, closed dates and the week start through their settings screens on a
 * signed-in app, then checks the backend's state and what the screens show when reopened. Each
 * test signs in with BusinessSettingsJobs.signedIn and reaches its screen either with
 * AppDriver.open and a Bundle or through a view logic started by BusinessSettingsJobs.launch, as
 * the settings list does. Times are picked by setting the open radial picker and tapping its OK
 * button. The week-start test reads the stored value from the app's Toothpick scope rather than
 * from the backend.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.LocationDetailsView;
import com.obtarix.android.manager.views.settings.closedawaydates.ClosedAwayDatesListView;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import toothpick.Toothpick;

/** Business hours, closed dates and calendar settings (week start). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HoursJobTest {
    /**
     * A new backend for each test, so hours or closed dates saved in one test don't show in
     * another.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** Scrolls the week's list to its last day, as a person would. */
    private static void showLastDay(AppDriver app) {
        ((RecyclerView) app.find("businessHours")).scrollToPosition(6);
        // Position 6 is the seventh and last row of the week; settling lets the list lay that row
        // out before it is found by its text.
        app.settle(1000);
    }

    /** Picks this time in the time picker that is open and confirms it. */
    private static void pickTime(AppDriver app, int hour, int minute) {
        ((RadialPickerLayout) app.find("mdtp_time_picker")).setTime(new Timepoint(hour, minute));
        // The picked time reaches the screen only once OK confirms it, as the start row checked
        // after the two picks shows.
        app.tap("mdtp_ok");
    }

    /** Opening the closed day of the location with changed times stores its hours, which show on reopening. */
    @Test
    public void businessHoursSavedShowOnReopening() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        Bundle b = new Bundle();
        // The id picks the location whose details open, so it must match a location in the backend
        // state.
        b.putLong("locationId", 6001);
        AppDriver.open(app, LocationDetailsView.class, b);
        app.tap("operating_hours");
        assertEquals("OperatingHoursListView", AppDriver.screen());
        showLastDay(app);
        // The last day of the seeded week is expected to be closed; tapping its Closed text opens
        // that day's editor.
        app.tap("Closed");
        assertEquals("OperatingHoursDayView", AppDriver.screen());
        // The switch opens the closed day before its From and Until times are set.
        app.tap("switchOpenForBusiness");
        // the opening and closing times are changed by tapping their rows
        app.tap("From");
        pickTime(app, 10, 30);
        app.tap("Until");
        pickTime(app, 14, 0);
        // The start is shown in 12-hour form with AM, and is checked before saving.
        assertEquals("10:30AM", app.text("txtStartDay"));
        app.menu("Done");

        JsonObject stored = null;
        for (JsonElement e : backend.backend().state().getAsJsonObject("serviceprovider").getAsJsonArray("businesshours")) {
            // The last row of the week is stored with dayofweek 7, so the loop keeps the entry
            // with that value; a later duplicate would replace an earlier one.
            if (e.getAsJsonObject().get("dayofweek").getAsInt() == 7) stored = e.getAsJsonObject();
        }
        assertTrue(backend.backend().requests().toString(), stored != null);
        // Hours are stored as a start time and an ISO-8601 duration rather than an end: 10:30
        // until 14:00 gives PT3H30M.
        assertEquals("10:30:00", stored.get("starttime").getAsString());
        assertEquals("PT3H30M", stored.get("duration").getAsString());

        // Back leaves the hours list for the location details, so tapping operating_hours again
        // reloads the week from what was saved.
        app.back();
        app.tap("operating_hours");
        showLastDay(app);
        // The reopened row shows Sunday's hours as a 12-hour range rebuilt from the stored start
        // and duration.
        assertTrue(app.describe(), app.describe().contains("Sunday") && app.describe().contains("10:30AM-2:00PM"));
    }

    /** A closed date added on screen is stored and listed. */
    @Test
    public void closedDateIsStoredAndListed() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        // The closed dates list opens through its view logic, as the settings list opens it,
        // rather than through AppDriver.open.
        BusinessSettingsJobs.launch(app, new ClosedAwayDatesListViewLogic());
        assertEquals("ClosedAwayDatesListView", AppDriver.screen());

        app.tap("btnAdd");
        assertEquals("ClosedDatesDayView", AppDriver.screen());
        app.type("edtDescription", "Stocktaking");
        // each date is picked by tapping its row
        app.tap("Start date");
        // Tapping OK at once accepts the date the picker opens on; the test checks only that a
        // start date is shown, not which date it is.
        app.tap("mdtp_ok");
        app.tap("End date");
        app.tap("mdtp_ok");
        assertFalse(app.describe(), app.text("txtStartDate").isEmpty());
        app.menu("Done");

        // Any stored availability whose JSON holds the description counts, so the check doesn't
        // depend on the stored field names or dates.
        boolean stored = false;
        for (JsonObject a : backend.backend().items("availabilities")) {
            stored |= a.toString().contains("Stocktaking");
        }
        assertTrue(backend.backend().requests().toString(), stored);
        assertEquals("ClosedAwayDatesListView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("Stocktaking"));
        // The empty-list text must be gone once an entry is listed.
        assertFalse(app.describe(), app.describe().contains("No closed dates"));
    }

    /** The calendar settings open the week start, and the chosen day shows on reopening. */
    @Test
    public void weekStartChosenShowsOnReopening() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        AppDriver.open(app, CalendarSettingsView.class, null);
        app.tap("Week starts on");
        assertEquals("OperatingHoursWeekStartView", AppDriver.screen());
        // picks the day that is not chosen yet
        String pick = ((CompoundButton) app.find("radioStartOfWeekOne")).isChecked() ? "radioStartOfWeekTwo" : "radioStartOfWeekOne";
        app.tap(pick);
        // The stored start of week is read from BaseUtils in the app scope right after the tap and
        // serves only in the failure message.
        int stored = Toothpick.openScope(Constants.APP_SCOPE).getInstance(BaseUtils.class).getStartOfWeek();
        app.back();
        // Two backs leave the week-start screen and the calendar settings, so the settings are
        // opened afresh below.
        app.back();

        AppDriver.open(app, CalendarSettingsView.class, null);
        app.tap("Week starts on");
        // The same radio must be checked on reopening, which shows the choice was kept and not
        // only drawn on the screen that made it.
        assertTrue(pick + " " + stored + "\n" + app.describe(), ((CompoundButton) app.find(pick)).isChecked());
    }
}
