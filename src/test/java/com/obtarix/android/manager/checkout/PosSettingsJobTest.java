package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.settings.sublevel.PosSettingsView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The POS settings store tips, a new product, the tax rate, a new discount and the gift
 * certificate setting in the backend stand-in; the new discount takes its percent off in checkout.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PosSettingsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void posSettingsAreStored() throws Exception {
        // Payments are marked connected before sign-in, as paymentsConnected requires.
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, PosSettingsView.class, null);

        app.tap("tips");

        // Toggling the tips switch stores enabled as false in tipssettings.
        app.tap("selected");
        assertFalse(backend.backend().document("tipssettings").get("enabled").getAsBoolean());
        app.back();

        app.tap("products");

        app.tap("btnAddProduct");

        app.type("productName", "Conditioner");
        app.type("salesPrice", "9.50");
        app.menu("Done");
        // The list may hold other products, so every stored product is scanned and the matches are
        // OR-ed together. The price is compared as a double within 0.001 of 9.5.
        boolean stored = false;
        for (JsonObject p : backend.backend().items("products")) {
            stored |= "Conditioner".equals(p.get("name").getAsString()) && Math.abs(p.get("amount").getAsDouble() - 9.5) < 0.001;
        }
        assertTrue(backend.backend().items("products").toString(), stored);

        app.back();

        app.tap("taxes");

        app.type("edtTaxRate", "5");
        app.menu("Done");
        // A rate of 5 is stored as the amount of globalservicetax.
        assertEquals(5.0, backend.backend().document("taxsettings").getAsJsonObject("globalservicetax").get("amount").getAsDouble(), 0.001);
        assertEquals("PosSettingsView", AppDriver.screen());

        // a new discount (in place of the seeded one) is stored active and stays listed
        app.tap("discounts");
        app.menu("Edit");
        app.tap("chkDiscountItem");
        app.tap("btnAddDiscount");
        app.tap("btnAddDiscount");
        app.type("edtDiscountName", "Student");
        app.type("edtDiscountRate", "15");
        app.menu("Done");
        // The checks require the new discount to be the first item in discounts and to be stored
        // active.
        JsonObject discount = backend.backend().items("discounts").get(0);
        assertEquals(discount.toString(), "Student", discount.get("name").getAsString());
        assertTrue(discount.toString(), discount.get("active").getAsBoolean());
        assertTrue(app.describe(), app.describe().contains("edtDiscountName \"Student\""));
        app.back();
        assertEquals("PosSettingsView", AppDriver.screen());

        app.tap("txtOnGiftCert");

        app.tap("selected");
        // The gift certificate toggle stores giftcertenabled as false.
        assertFalse(backend.backend().document("settings/giftcerts").get("giftcertenabled").getAsBoolean());

        app.tap("OK");
        // the new discount, chosen in checkout, takes its 15 % off the Haircut's $35.00
        CheckoutJobs.grantLocation();
        CheckoutJobs.openAppointment(app, CheckoutJobs.booking(backend, "Alice"));
        app.tap("mainButton");
        CheckoutJobs.waitForScreen(app, "CheckoutMainView");
        app.tap("Add");
        app.tap("Student - 15.0 %");
        // 35.00 × 0.15 = 5.25, and this must appear both in the Discount row and as the first
        // invoice's discountamount.
        assertEquals(app.describe(), "$5.25", CheckoutJobs.row(app, "Discount:"));
        assertEquals(5.25, backend.backend().items("invoices").get(0).get("discountamount").getAsDouble(), 0.001);
    }
}
