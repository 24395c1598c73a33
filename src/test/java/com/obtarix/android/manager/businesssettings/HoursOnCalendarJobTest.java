package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.LocationDetailsView;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Business hours, a closed date and a staff member's away date saved in settings show as masks over the business hours of the calendar's day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HoursOnCalendarJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Today, or tomorrow on a Sunday: the seed location opens Monday to Saturday from 10:00 at the latest. */
    private static LocalDate businessDay() {
        return LocalDate.now().getDayOfWeek() == DateTimeConstants.SUNDAY ? LocalDate.now().plusDays(1) : LocalDate.now();
    }

    /** The two hours from 10:00 (the sixth mask) are open on a business day and closed once the date is closed. */
    @Test
    public void closedDateSavedShowsAsClosedMaskOnTheCalendar() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        LocalDate day = businessDay();
        BusinessSettingsJobs.showDay(app, day);
        assertEquals("ONLINE, ONLINE, ONLINE, ONLINE", BusinessSettingsJobs.mask(app, "mask_6"));

        BusinessSettingsJobs.launch(app, new ClosedAwayDatesListViewLogic());
        app.tap("btnAdd");
        app.type("edtDescription", "Stocktaking");
        BusinessSettingsJobs.pickDate(app, "layoutStartDate", day);
        BusinessSettingsJobs.pickDate(app, "layoutEndDate", day);
        app.menu("Done");
        assertEquals("ClosedAwayDatesListView", AppDriver.screen());
        app.back();
        assertEquals(app.describe(), "CalendarView", AppDriver.screen());

        BusinessSettingsJobs.showDay(app, day);
        assertEquals(backend.backend().requests().toString(), "CLOSED, CLOSED, CLOSED, CLOSED", BusinessSettingsJobs.mask(app, "mask_6"));
    }

    /** A staff member's away date shows on that member's column as away. */
    @Test
    public void awayDateSavedShowsAsAwayMaskOnTheStaffColumn() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        LocalDate day = businessDay();

        // the owner (5001) is the staff member the calendar shows
        BusinessSettingsJobs.launch(app, new ResourceDetailsViewLogic(5001));
        app.tap("txtAwayDates");
        app.tap("btnAdd");
        app.type("edtDescription", "Course");
        BusinessSettingsJobs.pickDate(app, "layoutStartDate", day);
        BusinessSettingsJobs.pickDate(app, "layoutEndDate", day);
        app.menu("Done");
        while (!"CalendarView".equals(AppDriver.screen()) && AppDriver.screen() != null) app.back();

        BusinessSettingsJobs.showDay(app, day);
        assertEquals(backend.backend().requests().toString(), "AWAY, AWAY, AWAY, AWAY", BusinessSettingsJobs.mask(app, "mask_6"));
    }

    /** The day closed in the location's business hours shows closed on the calendar. */
    @Test
    public void businessHoursSavedShowOnTheCalendar() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        LocalDate day = businessDay();
        Bundle b = new Bundle();
        b.putLong("locationId", 6001);
        AppDriver.open(app, LocationDetailsView.class, b);
        app.tap("operating_hours");
        ((RecyclerView) app.find("businessHours")).scrollToPosition(day.getDayOfWeek() - 1);
        app.settle(1000);
        app.tap(day.dayOfWeek().getAsText(java.util.Locale.US));
        app.tap("switchOpenForBusiness");
        app.menu("Done");
        while (!"CalendarView".equals(AppDriver.screen()) && AppDriver.screen() != null) app.back();

        BusinessSettingsJobs.showDay(app, day);
        assertEquals(backend.backend().requests().toString(), "CLOSED, CLOSED, CLOSED, CLOSED", BusinessSettingsJobs.mask(app, "mask_6"));
    }

    /** Business hours that run past midnight show on the evening of their day, not on its early morning. */
    @Test
    public void businessHoursPastMidnightStopAtTheEndOfTheDay() throws Exception {
        LocalDate day = businessDay();
        for (JsonElement e : backend.backend().state().getAsJsonObject("serviceprovider").getAsJsonArray("businesshours")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("dayofweek").getAsInt() == day.getDayOfWeek()) {
                h.addProperty("starttime", "22:00:00");
                h.addProperty("localstarttime", "22:00:00");
                h.addProperty("duration", "PT4H");
            }
        }
        AppDriver app = BusinessSettingsJobs.onCalendar();
        BusinessSettingsJobs.showDay(app, day);
        assertEquals("ONLINE, ONLINE, ONLINE, ONLINE", BusinessSettingsJobs.mask(app, "mask_12"));
        assertEquals("CLOSED, CLOSED, CLOSED, CLOSED", BusinessSettingsJobs.mask(app, "mask_1"));
    }
}
