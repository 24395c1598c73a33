package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J14: a cash payment of an appointment's checkout, made on its payments screen: the stand-in
 * records it and the appointment's payments history lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CashPaymentJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void cashPaymentIsStoredAndShowsInThePaymentsHistory() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        // no card reader: the location permission the reader asks for is declined
        if (app.dialogShowing()) app.tap("Cancel");
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");

        app.tap("Cash");
        String cash = app.describe();
        assertTrue(cash, cash.contains("imgCash") && cash.contains("edtChargeAmount \"$37.80\""));
        assertTrue(cash, cash.contains("mainBtn \"Make payment\""));
        app.tap("mainBtn");

        List<JsonObject> cashPayments = new ArrayList<>();
        for (JsonObject p : backend.backend().items("payments")) {
            if ("cash".equals(p.get("kind").getAsString()) && booking.get("id").getAsLong() == p.get("bookingid").getAsLong()) {
                cashPayments.add(p);
            }
        }
        assertEquals(1, cashPayments.size());
        assertEquals("37.80", cashPayments.get(0).get("paid").getAsString());
        assertEquals("Paid in full", AppDriver.waitFor(app, "Paid in full").contains("Paid in full") ? "Paid in full" : app.describe());

        // back on the appointment, its cost row opens the payments history
        app.back();
        CheckoutJobs.waitForScreen(app, "ShowAppointmentView");
        String appointment = app.describe();
        System.out.println("APPOINTMENT\n" + appointment);
        app.tap(app.text("paidText"));
        CheckoutJobs.waitForScreen(app, "PaymentsHistoryView");
        String history = app.describe();
        assertEquals(history, "PaymentsHistoryView", AppDriver.screen());
        assertTrue(history, history.contains("txtCardLast4 \"Cash\"") && history.contains("txtPaymentAmount \"$37.80\""));
    }
}
