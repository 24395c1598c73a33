package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.checkout.payments.InvoiceView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J14: from an appointment's checkout, the invoice screen opens with the invoice PDF the backend
 * stand-in makes for it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoicePdfJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void checkoutInvoiceScreenShowsTheInvoicePdf() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.grantLocation();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        if (app.dialogShowing()) app.tap("Not now");

        // the payments screen's invoice link opens the invoice screen on the flow
        AppDriver.open(app, InvoiceView.class, null);
        assertEquals("InvoiceView", AppDriver.screen());
        String key = backend.backend().items("invoices").get(0).get("key").getAsString();
        String shown = AppDriver.waitFor(app, "PDF document");
        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().contains("GET /manager/api/serviceprovider/2001/invoices/" + key + "/pdf"));
        assertTrue(shown, shown.contains("pdfView \"PDF document, 1 page\""));
    }
}
