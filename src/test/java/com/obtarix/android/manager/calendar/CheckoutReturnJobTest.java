/*
 * Pays an appointment in cash from a calendar event: payments are marked connected on the backend,
 * the event's main button opens checkout, then the payment screen, then Cash. Once the backend
 * holds one payment, the test presses back until the calendar shows, lets it settle, and taps its
 * settings icon.
 */
package com.obtarix.android.manager.calendar;

import static com.obtarix.android.manager.checkout.CheckoutJobs.paymentsConnected;
import static com.obtarix.android.manager.checkout.CheckoutJobs.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** An appointment paid in cash from the calendar; back on the calendar its settings icon shows again and opens settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutReturnJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void calendarShowsItsSettingsIconAfterAPaidCheckout() throws Exception {
        // The backend is set up before the app is opened.
        paymentsConnected(backend, "stripe");
        AppDriver app = CalendarJobs.openCalendar();
        CalendarJobs.waitForEvent(app, "Alice Archer");
        CalendarJobs.openEvent(app, "Alice Archer");
        assertEquals("ShowAppointmentView", AppDriver.screen());
        app.tap("mainButton");
        waitForScreen(app, "CheckoutMainView");
        // A dialog may or may not appear here; Cancel is tapped only when one shows, so the button
        // beneath can be reached.
        if (app.dialogShowing()) app.tap("Cancel");
        // The screen dump is the failure message, showing what was there instead of the button.
        assertNotNull(app.describe(), app.find("button"));
        app.tap("button");
        waitForScreen(app, "CheckoutPaymentsView");
        app.tap("Cash");
        app.tap("mainBtn");
        String paid = AppDriver.waitFor(app, "Paid in full");
        assertTrue(paid, paid.contains("Paid in full"));
        // Exactly one payment item shows the cash checkout reached the backend once.
        assertEquals(1, backend.backend().items("payments").size());

        // At most four backs, so a screen that never returns to the calendar ends the loop and
        // fails the next assertion rather than looping on.
        for (int i = 0; i < 4 && !"CalendarView".equals(AppDriver.screen()); i++) app.back();
        assertEquals("CalendarView", AppDriver.screen());
        // Lets the calendar redraw its action bar before the icon is looked up.
        app.settle(2000);
        assertNotNull(app.describe(), app.find("actionBarSettings"));
        app.tap("actionBarSettings");
        // Any screen whose name begins with Settings passes.
        assertTrue(AppDriver.screen(), AppDriver.screen().startsWith("Settings"));
    }
}
