/*
 * Goes from the calendar through the side menu's Customers to Cara Cole's details, then opens her
 * next-appointment row. It checks the list shown against the backend's copy of Cara's booking. The
 * confirmation code is read from the backend, not written into the test, so the check holds for
 * whatever code that booking has.
 */
package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** From a customer's details, the customer's own bookings are listed as the backend holds them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerBookingsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void customersBookingsAreListed() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        app.menu("Customers");
        // Waits for the customer list to load before tapping the name.
        AppDriver.waitFor(app, "Cara Cole");
        app.tap("Cara Cole");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        // The screen description lists id names beside their quoted text, so waiting on this id
        // waits for the next-appointment row to appear.
        AppDriver.waitFor(app, "nextAppointServiceText");
        app.tap("nextAppLayout");

        assertEquals("CustomerAppointmentsView", AppDriver.screen());
        String shown = AppDriver.waitFor(app, "Colour");
        String code = CalendarJobs.booking(backend, "Cara").get("confirmationidentifier").getAsString();
        // Matches id-and-text pairs from the description, so Colour and Olivia Owner must sit in
        // those exact fields.
        assertTrue(shown, shown.contains("serviceText \"Colour\"") && shown.contains("staffText \"Olivia Owner\""));
        assertTrue(shown, shown.contains("confirmationIdText \"" + code + "\""));
        // another customer's bookings are not among them
        assertFalse(shown, shown.contains("Haircut"));
    }
}
