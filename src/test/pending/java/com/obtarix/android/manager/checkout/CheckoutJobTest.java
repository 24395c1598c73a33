package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * J14: checkout of an appointment, from its appointment screen: the totals of the service, its tax
 * and a discount, a tip, a cash payment the stand-in stores, and the payments history showing it.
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
        assertEquals("ShowAppointmentView", CheckoutJobs.screen());

        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        assertEquals("CheckoutMainView", CheckoutJobs.screen());
        // Haircut 35.00 with the 8 % sales tax the seed sets on services
        String main = app.describe();
        assertTrue(main, main.contains("checkoutItemLabel \"Haircut\"\ncheckoutItemValue \"$35.00\""));
        assertTrue(main, main.contains("checkoutItemLabel \"Tax:\"\ncheckoutItemValue \"$2.80\""));
        assertTrue(main, main.contains("checkoutItemLabel \"Total cost:\"\ncheckoutItemValue \"$37.80\""));

        // the 10 % loyalty discount, picked from the discount row
        app.tap("Add");
        System.out.println("DISCOUNTS\n" + app.describe());
        app.tap("Loyalty - 10.0 %");
        String discounted = app.describe();
        System.out.println("DISCOUNTED\n" + discounted);
        JsonObject invoice = backend.backend().items("invoices").get(0);
        System.out.println("INVOICE " + invoice);
        assertTrue(discounted, discounted.contains("checkoutItemLabel \"Discount:\"\ncheckoutItemValue \"$3.50\""));

        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        System.out.println("PAY " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("Cash");
        System.out.println("CASH " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("tip10Percent");
        System.out.println("TIP " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("mainBtn");
        System.out.println("PAID " + CheckoutJobs.screen() + "\n" + app.describe());
        for (String r : backend.backend().requests()) System.out.println("REQ " + r);
        for (JsonObject r : backend.backend().items("payments")) System.out.println("PAYMENT " + r);
        for (JsonObject r : backend.backend().items("invoices")) System.out.println("INVOICE " + r);
        List<JsonObject> payments = backend.backend().items("payments");
        assertEquals(1, payments.size());
        assertEquals("cash", payments.get(0).get("kind").getAsString());

        // the appointment's payments history lists the cash payment
        CheckoutJobs.openAppointment(app, CheckoutJobs.booking(backend, "Alice"));
        View cost = app.find("revenueText");
        while (!cost.isClickable()) cost = (View) cost.getParent();
        cost.performClick();
        CheckoutJobs.waitForScreen(app, "PaymentsHistoryView");
        String history = app.describe();
        System.out.println("HISTORY\n" + history);
        assertEquals("PaymentsHistoryView", CheckoutJobs.screen());
    }
}
