package com.obtarix.android.manager.checkout;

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

/**
 * J15: from the POS settings the card reader screen connects the Stripe reader (with a connection
 * token from the backend stand-in), finds its firmware update and installs it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StripeReaderJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void readerConnectsAndItsFirmwareIsUpdated() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        CheckoutJobs.grantLocation();
        AppDriver.open(app, com.obtarix.android.manager.screens.settings.pos.stripe.StripeTerminalFirmwareUpdateView.class, null);
        assertEquals("StripeTerminalFirmwareUpdateView", AppDriver.screen());
        String found = AppDriver.waitFor(app, "update_button");
        assertTrue(found, found.contains("update_button"));
        assertTrue(backend.backend().requests().toString(), backend.backend().requests().contains("GET /manager/api/serviceprovider/2001/stripe/terminal/connectiontoken"));
        app.tap("update_button");
        app.settle(3000);
        String done = app.describe();
        assertFalse(done, done.contains("update_button"));
    }
}
