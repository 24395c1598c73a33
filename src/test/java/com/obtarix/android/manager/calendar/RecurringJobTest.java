package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A new appointment made recurring on screen is stored as a series whose occurrences show on
 * their days; an occurrence that clashes is listed on the conflicts screen and, left out there,
 * the rest of the series is stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecurringJobTest {
    @Rule public BackendRule backend = new BackendRule();

    private static final String[] DAY_BUTTONS = {"monButton", "tueButton", "wedButton", "thuButton", "friButton", "satButton", "sunButton"};
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate TOMORROW = TODAY.plusDays(1);

    /** Start days (yyyyMMdd) of the backend's bookings of the customer with this first name. */
    private List<String> days(String firstname) {
        List<String> out = new ArrayList<>();
        for (JsonObject b : backend.backend().items("bookings")) {
            if (firstname.equals(b.get("firstname").getAsString())) out.add(b.get("localstarttime").getAsString().substring(0, 8));
        }
        return out;
    }

    /** On the calendar, a tap on today's slot at this time (hhmmss), then the customer, service and staff. */
    private static AppDriver newAppointment(String time, String first, String last, String staff) throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        ((CalendarView) AppDriver.flow().getCurrView()).showNewAppointment(TODAY.format(DateTimeFormatter.BASIC_ISO_DATE) + "T" + time + "L");
        app.settle(3000);
        CalendarJobs.fillAppointment(app, first, last, "Haircut", staff);
        CalendarJobs.tapRow(app, "recurring");
        assertEquals("RecurringView", AppDriver.screen());
        app.tap("onOffSwitch");
        return app;
    }

    @Test
    public void weeklySeriesIsStoredAndShownOnItsDays() throws Exception {
        AppDriver app = newAppointment("090000", "Dana", "Dunn", "Sam Stylist");
        CalendarJobs.tapRow(app, "periodLayout");
        app.tap("Weekly");
        // today's weekday is on already; tomorrow's is added, two times in all
        app.tap(DAY_BUTTONS[TOMORROW.getDayOfWeek().getValue() - 1]);
        app.tap("action_accept");
        assertEquals("Weekly", app.text("recurring"));
        app.tap("action_accept");
        app.tap("OK");

        assertEquals(List.of(TODAY.format(DateTimeFormatter.BASIC_ISO_DATE), TOMORROW.format(DateTimeFormatter.BASIC_ISO_DATE)), days("Dana"));
        Set<String> series = new HashSet<>();
        for (JsonObject b : backend.backend().items("bookings")) {
            if ("Dana".equals(b.get("firstname").getAsString())) series.add(b.get("seriesid").getAsString());
        }
        assertEquals(1, series.size());

        assertEquals("CalendarView", AppDriver.screen());
        CalendarJobs.pickStaff(app, "Sam Stylist");
        CalendarJobs.pickDay(app, TOMORROW.getDayOfMonth());
        String shown = CalendarJobs.waitForEvent(app, "Dana Dunn");
        assertTrue(shown, shown.contains("Dana Dunn"));
    }

    @Test
    public void monthlyOnTheTwentyEighthIsTheFourthWeekday() throws Exception {
        LocalDate day = TODAY.plusMonths(1).withDayOfMonth(28);
        AppDriver app = CalendarJobs.openCalendar();
        ((CalendarView) AppDriver.flow().getCurrView()).showNewAppointment(day.format(DateTimeFormatter.BASIC_ISO_DATE) + "T090000L");
        app.settle(3000);
        CalendarJobs.fillAppointment(app, "Dana", "Dunn", "Haircut", "Sam Stylist");
        CalendarJobs.tapRow(app, "recurring");
        assertEquals("RecurringView", AppDriver.screen());
        app.tap("onOffSwitch");
        CalendarJobs.tapRow(app, "periodLayout");
        app.tap("Monthly");
        // days 22 to 28 hold the fourth of each weekday
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
        assertEquals("4th " + weekday + " of the month", app.text("radioButton1"));
    }

    @Test
    public void clashInTheSeriesIsListedAndLeftOut() throws Exception {
        // daily from today 11:00, two times: tomorrow 11:00 is Cara Cole's booking with the owner
        AppDriver app = newAppointment("110000", "Eve", "Evans", "Olivia Owner");
        assertEquals("Daily", app.text("periodLayout"));
        app.tap("action_accept");
        app.tap("action_accept");
        assertTrue(app.seen(), app.seen().contains("The booking clashes with 1 existing booking"));
        app.tap("OK");
        assertTrue(days("Eve").isEmpty());

        app.tap("errorsLayout");
        assertEquals("ConflictsView", AppDriver.screen());
        String clash = TOMORROW.atTime(11, 0).format(DateTimeFormatter.ofPattern("MMM dd, yyyy, hh:mm a", Locale.US));
        assertEquals(clash, ((android.widget.TextView) app.find("layoutConflicts").findViewById(
                com.obtarix.android.manager.R.id.dateText)).getText().toString());

        // left out of the series, the rest is stored
        app.tap("removeDateButton");
        app.tap("OK");
        app.tap("saveButton");
        assertEquals("EditAppointmentView", AppDriver.screen());
        app.tap("action_accept");
        app.tap("OK");
        List<String> days = days("Eve");
        assertTrue(days.toString(), days.contains(TODAY.format(DateTimeFormatter.BASIC_ISO_DATE)));
        assertFalse(days.toString(), days.contains(TOMORROW.format(DateTimeFormatter.BASIC_ISO_DATE)));
    }
}
