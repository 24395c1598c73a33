package com.obtarix.android.manager.checkout;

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

/**
 * Checkout of an appointment, from its appointment screen: the invoice the stand-in creates,
 * the totals of the service, its tax and a discount, and the payments screen for what is owed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void checkoutOfAnAppointmentTotalsItsInvoiceForPayment() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.grantLocation();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        assertEquals("ShowAppointmentView", AppDriver.screen());

        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        assertEquals("CheckoutMainView", AppDriver.screen());
        // Haircut 35.00 with the 8 % sales tax the seed sets on services
        assertEquals("$35.00", CheckoutJobs.row(app, "Haircut"));
        assertEquals("$35.00", CheckoutJobs.row(app, "Subtotal:"));
        assertEquals("$2.80", CheckoutJobs.row(app, "Tax:"));
        assertEquals("$37.80", CheckoutJobs.row(app, "Total cost:"));

        // the 10 % loyalty discount, picked from the discount row
        app.tap("Add");
        app.tap("Loyalty - 10.0 %");
        String discounted = app.describe();
        JsonObject invoice = backend.backend().items("invoices").get(0);
        assertEquals(discounted, "$3.50", CheckoutJobs.row(app, "Discount:"));

        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        assertEquals("CheckoutPaymentsView", AppDriver.screen());
        // a reader connected earlier offers its firmware update; not now
        if (app.dialogShowing()) app.tap("Not now");
        // payment by card, cash or gift certificate of what is outstanding: the discounted invoice
        String payments = app.describe();
        assertTrue(payments, payments.contains("- \"Cash\""));
        assertEquals("$" + String.format(java.util.Locale.US, "%.2f", invoice.get("totalamount").getAsDouble()),
                CheckoutJobs.row(app, "Total cost:"));
    }
}
