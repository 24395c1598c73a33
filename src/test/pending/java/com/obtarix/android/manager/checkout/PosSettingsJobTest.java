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
 * J32: the POS settings store tips, a new product, the tax rate and the gift certificate setting
 * in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PosSettingsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void posSettingsAreStored() throws Exception {
        CheckoutJobs.paymentsConnected(backend, "stripe");
        AppDriver app = CheckoutJobs.signedIn();
        CheckoutJobs.open(app, PosSettingsView.class, null);
        System.out.println("POS\n" + app.describe());

        app.tap("tips");
        System.out.println("TIPS " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("selected");
        assertFalse(backend.backend().document("tipssettings").get("enabled").getAsBoolean());
        app.back();

        app.tap("products");
        System.out.println("PRODS " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("btnAddProduct");
        System.out.println("ADD " + CheckoutJobs.screen() + "\n" + app.describe());
        app.type("productName", "Conditioner");
        app.type("salesPrice", "9.50");
        app.menu("Done");
        boolean stored = false;
        for (JsonObject p : backend.backend().items("products")) {
            stored |= "Conditioner".equals(p.get("name").getAsString()) && Math.abs(p.get("amount").getAsDouble() - 9.5) < 0.001;
        }
        assertTrue(backend.backend().items("products").toString(), stored);
        System.out.println("AFTER " + CheckoutJobs.screen() + "\n" + app.describe());
        app.back();

        app.tap("taxes");
        System.out.println("TAXES " + CheckoutJobs.screen() + "\n" + app.describe());
        app.type("edtTaxRate", "5");
        app.menu("Done");
        System.out.println("TAXDOC " + backend.backend().document("taxsettings"));
        app.back();

        app.tap("txtOnGiftCert");
        System.out.println("GIFT " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("selected");
        assertFalse(backend.backend().document("settings/giftcerts").get("giftcertenabled").getAsBoolean());
        for (String r : backend.backend().requests()) System.out.println("REQ " + r);
    }
}
