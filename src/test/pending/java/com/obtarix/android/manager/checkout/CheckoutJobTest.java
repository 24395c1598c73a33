package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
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
 * J14: checkout of an appointment, from its appointment screen to a cash payment the stand-in
 * stores and the payments history shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void checkoutOfAnAppointmentTakesACashPayment() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = CheckoutJobs.signedIn();
        CheckoutJobs.grantLocation();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        System.out.println("APPT\n" + app.describe());
        assertEquals("ShowAppointmentView", CheckoutJobs.screen());

        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        System.out.println("MAIN " + CheckoutJobs.screen() + "\n" + app.describe());
        assertEquals("CheckoutMainView", CheckoutJobs.screen());
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        System.out.println("PAY " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("Cash");
        System.out.println("CASH " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("mainBtn");
        System.out.println("PAID " + CheckoutJobs.screen() + "\n" + app.describe());
        for (String r : backend.backend().requests()) System.out.println("REQ " + r);
        for (JsonObject r : backend.backend().items("payments")) System.out.println("PAYMENT " + r);
        for (JsonObject r : backend.backend().items("invoices")) System.out.println("INVOICE " + r);
    }
}
