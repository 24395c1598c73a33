package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

/**
 * An appointment over a staff member's existing booking is refused and its conflict shown;
 * moved to a free time on the conflicts screen, it is stored and shows on the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConflictsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void clashingAppointmentShowsItsConflict() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        // a tap on the owner's 10:00 slot, where Alice Archer is booked
        ((CalendarView) AppDriver.flow().getCurrView()).showNewAppointment(
                LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "T100000L");
        app.settle(3000);
        assertEquals("EditAppointmentView", AppDriver.screen());
        CalendarJobs.fillAppointment(app, "Eve", "Evans", "Haircut", "Olivia Owner");
        app.tap("action_accept");

        assertNull(CalendarJobs.booking(backend, "Eve"));
        assertEquals("EditAppointmentView", AppDriver.screen());
        String shown = app.describe();
        assertTrue(shown, shown.contains("clashes with 1 existing booking"));

        // moved half an hour on, past Alice's booking, on the conflicts screen, it is stored and shown
        app.tap("OK");
        app.tap("errorsLayout");
        app.tap("editDateButton");
        assertEquals("CalendarChooserView", AppDriver.screen());
        for (int i = 0; i < 24 && !app.text("time").startsWith("10:30"); i++) app.tap("changeTimeUp");
        app.tap("action_accept");
        app.tap("saveButton");
        app.tap("action_accept");
        app.tap("OK");
        com.google.gson.JsonObject stored = CalendarJobs.booking(backend, "Eve");
        assertTrue(app.seen(), stored != null && stored.get("localstarttime").getAsString().contains("T1030"));
        assertTrue(CalendarJobs.waitForEvent(app, "Eve Evans").contains("Eve Evans"));
    }

    @Test
    public void editedAppointmentOverOneOtherIsNotMarkedConflicting() throws Exception {
        // the business lets two appointments of a staff member overlap
        synchronized (backend.backend()) {
            backend.backend().state().getAsJsonObject("documents").getAsJsonObject("settings/doublebooking")
                    .addProperty("enabled", true);
        }
        AppDriver app = CalendarJobs.openCalendar();
        // a second appointment at the owner's 10:00, beside Alice Archer's, is allowed and stored
        ((CalendarView) AppDriver.flow().getCurrView()).showNewAppointment(
                LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "T100000L");
        app.settle(3000);
        CalendarJobs.fillAppointment(app, "Eve", "Evans", "Haircut", "Olivia Owner");
        app.tap("action_accept");
        app.tap("OK");
        assertTrue(app.seen(), CalendarJobs.booking(backend, "Eve") != null);

        // opened for editing, it overlaps only Alice's booking: allowed, so its time is not red
        CalendarJobs.waitForEvent(app, "Eve Evans");
        CalendarJobs.openEvent(app, "Eve Evans");
        app.tap("action_edit");
        assertEquals("EditAppointmentView", AppDriver.screen());
        app.settle(3000);
        android.widget.TextView startTime = (android.widget.TextView) app.find("startTime");
        assertEquals(app.describe(), app.activity().getColor(com.obtarix.android.manager.R.color.purple),
                startTime.getCurrentTextColor());
    }
}
