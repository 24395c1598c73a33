package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.SettingsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A payment on the Stripe reader in the checkout offers the reader's firmware update, and the
 * POS settings' card reader row opens the reader screen, which connects the reader (with a
 * connection token from the backend stand-in), finds the update and installs it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StripeReaderJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void readerPaymentOffersTheFirmwareUpdateWhichIsInstalled() throws Exception {
        backend.markPaid();
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.grantLocation();
        // a phone whose reader has not been checked this month (the prefs outlive one test in a fork)
        JavaPrefs prefs = CheckoutJobs.get(JavaPrefs.class);
        prefs.clear("PREFS_STRIPE_TERMINAL_FIRMWARE_UPDATE_SHOWN_TIMESTAMP");
        prefs.clear("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE");
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        app.tap("button");
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");

        // the card is presented on the reader; after the payment the reader offers its update
        String offered = AppDriver.waitFor(app, "Reader update");
        assertTrue(backend.backend().requests().toString(), backend.backend().requests().contains("GET /manager/api/serviceprovider/2001/stripe/terminal/connectiontoken"));
        assertTrue(offered, app.dialogShowing() && offered.contains("Reader update"));
        app.tap("Not now");

        // later, from the settings: payments, point of sale, card reader
        AppDriver.open(app, SettingsView.class, null);
        app.tap("layoutPayments");
        app.tap("pointOfSale");
        assertEquals("PosSettingsView", AppDriver.screen());
        app.tap("stripeCardReader");
        assertEquals("StripeTerminalFirmwareUpdateView", AppDriver.screen());
        String found = AppDriver.waitFor(app, "update_button");
        assertTrue(found, found.contains("update_button"));
        app.tap("update_button");
        app.settle(3000);
        String done = app.describe();
        assertFalse(done, done.contains("update_button"));
        assertTrue(done, done.contains("1.00.03.42"));
    }
}
