package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A new appointment made on screen is stored by the backend and shows in its staff column on its day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a phone's screen, as the start has: the chooser places the booking 200 px below the day panel's top
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewAppointmentJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void newAppointmentIsStoredAndShownInItsStaffColumn() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        app.tap("btnAdd");
        assertEquals("EditAppointmentView", AppDriver.screen());
        CalendarJobs.fillAppointment(app, "Dana", "Dunn", "Haircut", "Sam Stylist");
        // it starts now; the time chooser moves it to a day with no bookings, five minutes later
        java.time.LocalTime time = java.time.LocalTime.parse(app.text("startTime").split(", ")[2],
                java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)).plusMinutes(5);
        java.time.LocalDate picked = java.time.LocalDate.now().plusDays(2);
        CalendarJobs.tapRow(app, "startTime");
        assertEquals("CalendarChooserView", AppDriver.screen());
        CalendarJobs.pickDay(app, picked.getDayOfMonth());
        app.tap("changeTimeUp");
        app.tap("action_accept");
        assertEquals("EditAppointmentView", AppDriver.screen());
        app.tap("action_accept");
        app.tap("OK");

        JsonObject stored = CalendarJobs.booking(backend, "Dana");
        assertNotNull(app.seen(), stored);
        String start = stored.get("localstarttime").getAsString();
        assertTrue(start, start.startsWith(picked.atTime(time).format(
                java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))));
        assertEquals(5002L, stored.get("resourceid").getAsLong());
        assertEquals("8001", stored.get("serviceid").getAsString());
        assertEquals("CalendarView", AppDriver.screen());

        CalendarJobs.pickStaff(app, "Sam Stylist");
        String day = stored.get("localstarttime").getAsString();
        if (!day.startsWith(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))) {
            CalendarJobs.pickDay(app, Integer.parseInt(day.substring(6, 8)));
        }
        String shown = CalendarJobs.waitForEvent(app, "Dana Dunn");
        assertTrue(shown, shown.contains("Dana Dunn"));
    }
}
