package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** An appointment edited from its details moves to another day and staff member, in the backend and on the calendar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a phone's screen, as the start has: the chooser places the booking 200 px below the day panel's top
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RescheduleJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void rescheduledAppointmentMovesToItsNewDayAndStaff() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        CalendarJobs.waitForEvent(app, "Alice Archer");
        CalendarJobs.openEvent(app, "Alice Archer");
        assertEquals("ShowAppointmentView", AppDriver.screen());
        app.tap("action_edit");
        assertEquals("EditAppointmentView", AppDriver.screen());

        // the start time opens the calendar to choose the new time: another day, five minutes later
        CalendarJobs.tapRow(app, "startTime");
        assertEquals("CalendarChooserView", AppDriver.screen());
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        CalendarJobs.pickDay(app, tomorrow.getDayOfMonth());
        app.tap("changeTimeUp");
        app.tap("action_accept");
        assertEquals("EditAppointmentView", AppDriver.screen());

        CalendarJobs.tapRow(app, "staffName");
        app.tap("Sam Stylist");
        app.tap("action_accept");
        app.tap("OK");

        JsonObject stored = CalendarJobs.booking(backend, "Alice");
        String start = stored.get("localstarttime").getAsString();
        // the seed's 10:00, five minutes later, on the day picked
        assertTrue(start, start.startsWith(tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE) + "T1005"));
        assertEquals(5002L, stored.get("resourceid").getAsLong());
        assertEquals("CalendarView", AppDriver.screen());

        CalendarJobs.pickStaff(app, "Sam Stylist");
        CalendarJobs.pickDay(app, tomorrow.getDayOfMonth());
        String shown = CalendarJobs.waitForEvent(app, "Alice Archer");
        assertTrue(shown, shown.contains("Alice Archer"));
        CalendarJobs.pickStaff(app, "Olivia Owner");
        CalendarJobs.pickDay(app, LocalDate.now().getDayOfMonth());
        app.settle(3000);
        assertFalse(CalendarJobs.shownEvents(app), CalendarJobs.shownEvents(app).contains("Alice Archer"));
    }
}
