package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Once an appointment's checkout is paid, the action bar's invoice link opens the invoice
 * screen with the invoice PDF the backend stand-in makes for it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvoicePdfJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void paidCheckoutsInvoiceLinkShowsTheInvoicePdf() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.openAppointment(app, CheckoutJobs.booking(backend, "Alice"));
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        if (app.dialogShowing()) app.tap("Cancel");
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        app.tap("Cash");
        app.tap("mainBtn");

        // paid in full, the action bar shows the invoice link in place of the up caret
        String paid = AppDriver.waitFor(app, "txtMenuLeft \"Invoice\"");
        assertTrue(paid, paid.contains("Paid in full") && paid.contains("txtMenuLeft \"Invoice\""));
        app.tap("Invoice");
        CheckoutJobs.waitForScreen(app, "InvoiceView");
        assertEquals("InvoiceView", AppDriver.screen());
        String key = backend.backend().items("invoices").get(0).get("key").getAsString();
        String shown = AppDriver.waitFor(app, "PDF document");
        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().contains("GET /manager/api/serviceprovider/2001/invoices/" + key + "/pdf"));
        assertTrue(shown, shown.contains("pdfView \"PDF document, 1 page\""));
    }
}
