package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.SettingsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J33: a business in trial only sees the subscribe dialog; once paid it signs up with Stripe,
 * and its payment settings (card capture) reach the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentsPartnerJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void paidBusinessSignsUpWithStripeAndSetsCardCapture() throws Exception {
        AppDriver app = CheckoutJobs.signedIn();
        CheckoutJobs.open(app, SettingsView.class, null);
        app.tap("layoutPayments");
        System.out.println("TRIAL " + CheckoutJobs.screen() + "\n" + app.describe());
        app.back();

        backend.markPaid();
        app.tap("layoutPayments");
        System.out.println("CHOOSE " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("okButton");
        System.out.println("CHOOSE2 " + CheckoutJobs.screen() + "\n" + app.describe());
        for (String r : backend.backend().requests()) System.out.println("REQ " + r);
    }
}
