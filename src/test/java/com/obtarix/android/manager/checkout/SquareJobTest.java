package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerContainer;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.SettingsView;
import com.squareup.sdk.pos.PosClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signing up with Square reaches the backend stand-in, and its locations screen
 * links a business location to another Square location. The checkout hands the
 * charge to the Square Point of Sale app, and the payment that app reports is stored on the booking.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SquareJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void squareSignUpLinksABusinessLocationToAnotherSquareLocation() throws Exception {
        // a second business location, so the Square account has two locations to choose from
        synchronized (backend.backend()) {
            JsonArray locations = backend.backend().state().getAsJsonObject("collections").getAsJsonArray("locations");
            JsonObject second = locations.get(0).getAsJsonObject().deepCopy();
            // After Harbour Road is chosen, the test expects to see this id 6002 as SQ6002.
            second.addProperty("id", 6002);
            second.addProperty("name", "Harbour Road");
            second.addProperty("code", "HR");
            second.addProperty("primary", false);
            locations.add(second);
        }
        // The business is marked paid, so the payments row opens the chooser rather than the
        // subscribe dialog.
        backend.markPaid();
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, SettingsView.class, null);
        app.tap("layoutPayments");
        assertEquals("ChoosePaymentsPartnerView", AppDriver.screen());
        app.tap("okButton");
        // Uses the same depth-first search as the Stripe test, here for Square's container.
        connectButton(app.activity().getWindow().getDecorView(), "Square").performClick();
        app.settle(3000);
        assertEquals("PaymentsPartnerSignUpView", AppDriver.screen());

        // Square's consent page sends the person back with a code and the state it was given
        WebView web = (WebView) app.find("signUpWebView");
        // The state query parameter is read from the address the WebView last loaded. It is
        // returned in the callback, encoded with Uri.encode so its characters keep the query
        // intact.
        String state = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("state");
        String base = System.getProperty(BackendRule.PROPERTY);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                base + "/manager/square/oauth_callback?code=sq0cgp-standin&state=" + Uri.encode(state));
        // After the callback, the app moves to the locations screen, and settings/payments now has
        // type square.
        CheckoutJobs.waitForScreen(app, "SquareLocationsView");
        assertEquals("square", backend.backend().document("settings/payments").get("type").getAsString());
        assertEquals("SquareLocationsView", AppDriver.screen());
        // A dialog may show on arrival, and it is dismissed only if present.
        if (app.dialogShowing()) app.tap("OK");

        // the row of Quay Street, then Harbour Road's Square location in the sheet
        RecyclerView rows = (RecyclerView) app.find("locationMapping");
        // The first row is the seeded location 6001. Clicking its Square location opens a sheet,
        // given 2000 ms to appear, from which Harbour Road is tapped.
        rows.getChildAt(0).findViewById(R.id.squareLocation).performClick();
        app.settle(2000);
        app.tap("Harbour Road");
        // Location 6001 must now be linked to SQ6002.
        assertEquals("SQ6002", linkOf(backend.backend().document("settings/payments"), 6001));
    }

    @Test
    public void squareChargeIsHandedToPointOfSaleAndItsPaymentStored() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "square");
        // The link maps business location 6001 to Square location SQ6001, which the charge intent
        // must carry.
        synchronized (backend.backend()) {
            JsonObject p = backend.backend().state().getAsJsonObject("documents").getAsJsonObject("settings/payments");
            JsonArray links = new JsonArray();
            JsonObject link = new JsonObject();
            link.addProperty("locationid", 6001);
            link.addProperty("externallocationid", "SQ6001");
            links.add(link);
            p.add("locations", links);
        }
        // the Square Point of Sale app is installed
        ComponentName square = new ComponentName(PosClient.POINT_OF_SALE_PACKAGE, "com.squareup.ui.PosChargeActivity");
        // The filter with ACTION_CHARGE and the default category lets the charge intent resolve to
        // the registered component, as if the Point of Sale app were installed.
        IntentFilter filter = new IntentFilter(PosClient.ACTION_CHARGE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(square);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(square, filter);

        AppDriver app = AppDriver.signedIn();
        JsonObject booking = CheckoutJobs.booking(backend, "Alice");
        CheckoutJobs.openAppointment(app, booking);
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        app.tap("button");
        app.tap("squareCheckout");

        // Robolectric records the started activity instead of launching it, so the intent can be
        // read back here.
        ShadowActivity activity = shadowOf(app.activity());
        ShadowActivity.IntentForResult charge = activity.getNextStartedActivityForResult();
        assertNotNull("no charge handed to Square", charge);
        assertEquals(PosClient.ACTION_CHARGE, charge.intent.getAction());
        // The total is in cents: 3780 matches the 37.80 stored as paid below.
        assertEquals(3780, charge.intent.getIntExtra(PosClient.EXTRA_TOTAL_AMOUNT, 0));
        assertEquals("SQ6001", charge.intent.getStringExtra(PosClient.EXTRA_LOCATION_ID));

        // Square Point of Sale answers as it does after taking the card
        activity.receiveResult(charge.intent, Activity.RESULT_OK,
                new Intent().putExtra(PosClient.RESULT_SERVER_TRANSACTION_ID, "sq-txn-4711"));
        // The result fed in above brings the app back to the payments screen.
        CheckoutJobs.waitForScreen(app, "CheckoutPaymentsView");
        // Keeps only card payments on this booking. Exactly one must exist: from square, for
        // 37.80, with the transaction id as its card's cardid.
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : backend.backend().items("payments")) {
            if ("card".equals(p.get("kind").getAsString()) && booking.get("id").getAsLong() == p.get("bookingid").getAsLong()) cards.add(p);
        }
        assertEquals(1, cards.size());
        assertEquals("square", cards.get(0).get("paymentprovider").getAsString());
        assertEquals("37.80", cards.get(0).get("paid").getAsString());
        assertEquals("sq-txn-4711", cards.get(0).getAsJsonObject("card").get("cardid").getAsString());
        assertEquals("CheckoutPaymentsView", AppDriver.screen());
    }

    /** The Square location a business location is linked to in the payments settings. */
    private static String linkOf(JsonObject payments, long locationId) {
        // Returns the externallocationid of the first entry whose locationid matches, or null when
        // none does.
        for (JsonElement e : payments.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("locationid").getAsLong() == locationId) return l.get("externallocationid").getAsString();
        }
        return null;
    }

    /** The connect button on the partner's page of the chooser. */
    private static View connectButton(View v, String type) {
        // Searches depth-first. A matching container answers with its connectButton, other groups
        // are searched child by child, and null means no match.
        if (v instanceof PaymentsPartnerContainer && type.equals(((PaymentsPartnerContainer) v).getType())) {
            return v.findViewById(R.id.connectButton);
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
