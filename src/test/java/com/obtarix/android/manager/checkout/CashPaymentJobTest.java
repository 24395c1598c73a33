/*
 * Robolectric tests of a checkout paid without a card reader. checkoutOf connects payments, signs
 * in, opens the booking's appointment and its checkout, and cancels a dialog if one shows;
 * payInCash then pays the whole $37.80 in cash from the payments screen. The tests then read the
 * backend's collections: one cash payment for the booking, shown in its payments history; a 50
 * gift certificate added to the invoice; and one invoice email to the customer.
 */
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
 * Checkout without a card reader: a cash payment made on the checkout's payments screen (the stand-in
 * records it, the appointment's payments history lists it), a gift certificate sold in the
 * checkout, and the paid invoice shared by email.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CashPaymentJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void cashPaymentIsStoredAndShowsInThePaymentsHistory() throws Exception {
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        AppDriver app = checkoutOf(booking);
        payInCash(app);

        List<JsonObject> cashPayments = new ArrayList<>();
        for (JsonObject p : backend.backend().items("payments")) {
            // Only this booking's cash payments count, so other payments in the backend don't
            // affect the count of one.
            if ("cash".equals(p.get("kind").getAsString()) && booking.get("id").getAsLong() == p.get("bookingid").getAsLong()) {
                cashPayments.add(p);
            }
        }
        assertEquals(1, cashPayments.size());
        // paid is read as a string, so a stored 37.8 would fail though the amount is equal.
        assertEquals("37.80", cashPayments.get(0).get("paid").getAsString());

        // back on the appointment, its cost row opens the payments history
        app.back();
        CheckoutJobs.waitForScreen(app, "ShowAppointmentView");
        // The cost row is tapped by the text it shows at that moment, read from paidText.
        app.tap(app.text("paidText"));
        CheckoutJobs.waitForScreen(app, "PaymentsHistoryView");
        String history = app.describe();
        assertEquals(history, "PaymentsHistoryView", AppDriver.screen());
        // describe lists each view as its id then its quoted text, tying Cash and $37.80 to their
        // fields.
        assertTrue(history, history.contains("txtCardLast4 \"Cash\"") && history.contains("txtPaymentAmount \"$37.80\""));
    }

    @Test
    public void giftCertificateSoldInCheckoutIsStoredAndAddedToTheInvoice() throws Exception {
        AppDriver app = checkoutOf(CheckoutJobs.booking(backend, "Alice"));
        app.tap("imgIconGiftCert");
        CheckoutJobs.waitForScreen(app, "CheckoutGiftCertView");
        app.type("editValue", "50");
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");

        List<JsonObject> giftCerts = backend.backend().items("giftcerts");
        assertEquals(1, giftCerts.size());
        JsonObject giftCert = giftCerts.get(0);
        assertEquals(50.0, giftCert.get("value").getAsDouble(), 0.001);
        assertEquals("alice@example.org", giftCert.get("email").getAsString());
        JsonObject invoice = backend.backend().items("invoices").get(0);
        // Relies on Gson's compact output with type before reference; the reference must be the
        // new certificate's key.
        assertTrue(invoice.toString(), invoice.toString().contains(
                "\"type\":\"GIFTCERT\",\"reference\":\"" + giftCert.get("key").getAsString() + "\""));
        // 37.80 for the service plus the 50.00 certificate gives 87.80.
        assertEquals("$87.80", CheckoutJobs.row(app, "Total cost:"));
    }

    @Test
    public void paidInvoiceIsSharedByEmail() throws Exception {
        AppDriver app = checkoutOf(CheckoutJobs.booking(backend, "Alice"));
        payInCash(app);
        app.tap("mainBtn");
        // After payment mainBtn opens the share step, whose field starts with the customer's
        // email.
        assertEquals("alice@example.org", app.text("editValue"));
        app.tap("ok");

        JsonObject invoice = backend.backend().items("invoices").get(0);
        List<JsonObject> sent = new ArrayList<>();
        // Only communications of type invoice are counted; exactly one must exist.
        for (JsonObject m : backend.backend().items("communications")) {
            if ("invoice".equals(m.get("type").getAsString())) sent.add(m);
        }
        assertEquals(1, sent.size());
        assertEquals("alice@example.org", sent.get(0).get("recipient").getAsString());
        // The sent email points to the invoice by its invoicenumber.
        assertEquals(invoice.get("invoicenumber").getAsString(), sent.get(0).get("reference").getAsString());
    }

    /** Signed in, the booking's checkout opened from its appointment; no card reader (location declined). */
    private AppDriver checkoutOf(JsonObject booking) throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        // Cancelled only when a dialog shows, so the helper works with or without the prompt.
        if (app.dialogShowing()) app.tap("Cancel");
        return app;
    }

    /** On to the payments screen, the Cash tab, and the whole amount paid. */
    private static void payInCash(AppDriver app) {
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        app.tap("Cash");
        String cash = app.describe();
        // The charge amount is prefilled with the whole total, so no amount is typed before
        // paying.
        assertTrue(cash, cash.contains("imgCash") && cash.contains("edtChargeAmount \"$37.80\""));
        assertTrue(cash, cash.contains("mainBtn \"Make payment\""));
        app.tap("mainBtn");
        String paid = AppDriver.waitFor(app, "Paid in full");
        assertTrue(paid, paid.contains("mainBtn \"Share invoice\""));
    }
}
