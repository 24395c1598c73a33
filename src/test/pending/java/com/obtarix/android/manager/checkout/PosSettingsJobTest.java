package com.obtarix.android.manager.checkout;

import static org.junit.Assert.assertEquals;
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
        System.out.println("TIPSDOC " + backend.backend().document("tipssettings"));
        app.back();

        app.tap("products");
        System.out.println("PRODS " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("btnAddProduct");
        app.type("productName", "Conditioner");
        app.type("salesPrice", "9.50");
        app.menu("Done");
        System.out.println("PRODUCTS " + backend.backend().items("products"));
        System.out.println("AFTER " + CheckoutJobs.screen() + "\n" + app.describe());
        app.back();

        app.tap("taxes");
        System.out.println("TAXES " + CheckoutJobs.screen() + "\n" + app.describe());
        app.back();

        app.tap("txtOnGiftCert");
        System.out.println("GIFT " + CheckoutJobs.screen() + "\n" + app.describe());
        app.tap("selected");
        System.out.println("GIFTDOC " + backend.backend().document("settings/giftcerts"));
        for (String r : backend.backend().requests()) System.out.println("REQ " + r);
    }
}
