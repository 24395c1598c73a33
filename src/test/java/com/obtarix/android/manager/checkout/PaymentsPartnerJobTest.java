package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerContainer;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.SettingsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A business in trial only sees the subscribe dialog; once paid it signs up with Stripe,
 * and its payment settings (card capture, cancellation policy, customer message) reach the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentsPartnerJobTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test method.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void paidBusinessSignsUpWithStripeAndStoresItsPaymentSettings() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, SettingsView.class, null);
        app.tap("layoutPayments");
        // in trial: the subscribe dialog, and no partner screen
        assertEquals("SettingsView", AppDriver.screen());
        // While the business is in trial, the tap leaves the screen on SettingsView and shows the
        // subscribe dialog, which back dismisses.
        assertTrue(app.describe().contains("Please subscribe"));
        app.back();

        // Only after markPaid does the same tap reach the chooser.
        backend.markPaid();
        app.tap("layoutPayments");
        assertEquals("ChoosePaymentsPartnerView", AppDriver.screen());
        app.tap("okButton");

        // The chooser holds one container per partner, so Stripe's button is searched for from the
        // window's decor view. The settle that follows gives the sign-up screen time to open.
        connectButton(app.activity().getWindow().getDecorView(), "Stripe").performClick();
        app.settle(3000);
        assertEquals("PaymentsPartnerSignUpView", AppDriver.screen());

        // Stripe's page sends the person back to the app's redirect address with a code
        WebView web = (WebView) app.find("signUpWebView");
        String base = System.getProperty(BackendRule.PROPERTY);
        // Calling shouldOverrideUrlLoading acts as if the page had navigated to the callback, so
        // the app takes the code without any Stripe page loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/manager/stripe/oauth_callback?scope=read_write&code=ac_standin");
        // Settles up to twenty times, 500 ms each, until the partner screen is on top.
        CheckoutJobs.waitForScreen(app, "PaymentsPartnerView");

        assertEquals("PaymentsPartnerView", AppDriver.screen());
        JsonObject payments = backend.backend().document("settings/payments");
        // The sign-up leaves settings/payments authorized, with type stripe.
        assertTrue(payments.get("authorized").getAsBoolean());
        assertEquals("stripe", payments.get("type").getAsString());

        app.tap("paymentSettings");
        app.tap("creditCardCapture");

        app.tap("enableCaptureServices");
        // Switching capture on stores applytoallservices as true at once, before any back or Done.
        assertTrue(backend.backend().document("settings/payments").get("applytoallservices").getAsBoolean());
        app.back();

        app.tap("customerMessage");

        app.type("customerMessage", "Please bring your card.");
        app.menu("Done");
        // Done stores the typed message as the document's description.
        assertEquals("Please bring your card.", backend.backend().document("settings/payments").get("description").getAsString());
    }

    @Test
    public void savedLeadTimeIsReplacedByANewOne() throws Exception {
        AppDriver app = AppDriver.signedIn();
        // The business is marked paid before settings open, so the first tap goes straight to the
        // chooser with no subscribe dialog.
        backend.markPaid();
        AppDriver.open(app, SettingsView.class, null);
        app.tap("layoutPayments");
        assertEquals("ChoosePaymentsPartnerView", AppDriver.screen());
        app.tap("okButton");
        connectButton(app.activity().getWindow().getDecorView(), "Stripe").performClick();
        app.settle(3000);
        WebView web = (WebView) app.find("signUpWebView");
        String base = System.getProperty(BackendRule.PROPERTY);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "/manager/stripe/oauth_callback?scope=read_write&code=ac_standin");
        CheckoutJobs.waitForScreen(app, "PaymentsPartnerView");

        app.tap("paymentSettings");
        app.tap("cancellationPolicy");
        assertEquals("CancellationPolicySettingsView", AppDriver.screen());
        // switched on, the field shows the saved 24 hours
        app.tap("enableCancellationFee");
        // The field holds 24 once the fee is switched on.
        assertEquals("24", app.text("cancellationPolicyTime"));
        // the saved 24 is selected and 48 typed over it on the keyboard
        EditText time = (EditText) app.find("cancellationPolicyTime");
        // The test focuses the field, selects all and then commits through an input connection, as
        // a keyboard would, so 48 replaces the selected 24. Reading back 48 rather than 2448 shows
        // the old text was replaced.
        time.requestFocus();
        time.selectAll();
        time.onCreateInputConnection(new EditorInfo()).commitText("48", 1);
        app.settle(300);
        assertEquals("48", app.text("cancellationPolicyTime"));
        app.type("cancellationFee", "10");
        app.menu("Done");
        JsonObject payments = backend.backend().document("settings/payments");
        assertTrue(payments.get("cancellationpolicyenabled").getAsBoolean());
        // The lead time is stored as the integer 48.
        assertEquals(48, payments.get("cancellationpolicyleadtime").getAsInt());
    }

    /** The connect button on the partner's page of the chooser. */
    private static View connectButton(View v, String type) {
        // Searches depth-first. A PaymentsPartnerContainer of the wanted type answers with its own
        // connectButton, any other group is searched child by child, and the first hit is
        // returned. Null means no match anywhere below v.
        if (v instanceof PaymentsPartnerContainer && type.equals(((PaymentsPartnerContainer) v).getType())) {
            return v.findViewById(com.obtarix.android.manager.R.id.connectButton);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = connectButton(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
