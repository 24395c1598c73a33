package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * From an appointment's details, a status change, a resent confirmation and a cancel reach the
 * backend; an edited service shows on reopening.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppointmentDetailsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void statusResendAndCancelReachTheBackend() throws Exception {
        // Tomorrow's booking: a confirmation is resent only for a booking still to come.
        AppDriver app = openCarasBookingTomorrow();
        assertEquals("ShowAppointmentView", AppDriver.screen());

        app.tap("bookingStatus");
        app.tap("Completed");
        assertEquals(4L, CalendarJobs.booking(backend, "Cara").getAsJsonObject("status").get("id").getAsLong());

        int before = backend.backend().requests().size();
        app.tap("resendButton");
        assertTrue(app.seen(), backend.backend().requests().subList(before, backend.backend().requests().size())
                .stream().anyMatch(r -> r.startsWith("PUT") && r.contains("/bookings/")));

        app.tap("action_edit");
        assertEquals("EditAppointmentView", AppDriver.screen());
        app.tap("cancelAppointmentButton");
        app.tap("Yes");
        assertEquals(5L, CalendarJobs.booking(backend, "Cara").getAsJsonObject("status").get("id").getAsLong());
    }

    /** A booking without a status, which gives no edit access, offers no cancel either. */
    @Test
    public void bookingWithoutStatusHidesCancel() throws Exception {
        CalendarJobs.openCalendar();
        BookingModel booking = new BookingModel();
        booking.setStatus(null);
        EditAppointmentViewModel viewModel = new EditAppointmentViewModel();
        viewModel.setBookingDetails(new BookingDetails(booking));
        assertFalse(viewModel.isCancelButtonVisible());
    }

    /** An appointment's service changed on its edit screen is stored and shows when it is opened again. */
    @Test
    public void editedServiceShowsOnReopening() throws Exception {
        AppDriver app = openCarasBookingTomorrow();
        assertTrue(app.describe(), app.describe().contains("Colour"));
        app.tap("action_edit");
        assertEquals("EditAppointmentView", AppDriver.screen());
        CalendarJobs.tapRow(app, "serviceName");
        app.tap("Haircut");
        app.tap("action_accept");
        if (app.dialogShowing()) app.tap("OK");
        assertEquals("Haircut", CalendarJobs.booking(backend, "Cara").get("servicename").getAsString());

        CalendarJobs.waitForEvent(app, "Cara Cole");
        CalendarJobs.openEvent(app, "Cara Cole");
        String shown = AppDriver.waitFor(app, "Haircut");
        assertTrue(shown, shown.contains("Haircut") && !shown.contains("Colour"));
    }

    /** A single-service booking has one page, so its tab strip is hidden. */
    @Test
    public void singleBookingShowsNoTabStrip() throws Exception {
        AppDriver app = openCarasBookingTomorrow();
        assertEquals("ShowAppointmentView", AppDriver.screen());
        String shown = AppDriver.waitFor(app, "Colour");
        // a view that is not shown is not found
        assertNull(shown, app.find("tabLayout"));
    }

    /** Cara's booking of tomorrow, opened from the calendar. */
    private static AppDriver openCarasBookingTomorrow() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        CalendarJobs.pickDay(app, java.time.LocalDate.now().plusDays(1).getDayOfMonth());
        CalendarJobs.waitForEvent(app, "Cara Cole");
        CalendarJobs.openEvent(app, "Cara Cole");
        return app;
    }
}
