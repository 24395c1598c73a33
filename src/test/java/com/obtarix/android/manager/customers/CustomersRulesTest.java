/*
 * Checks three refusals: an export by an unpaid business, a three-digit ZIP on a new customer, and
 * a delete the server cannot carry out. Each test acts through AppDriver and then counts matching
 * entries in the backend's request log. The first two show that nothing was sent, and the third
 * that the app sent its delete yet kept the customer on the device.
 */
package com.obtarix.android.manager.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.screens.customer.CustomerDetailsView;
import com.obtarix.android.manager.screens.customer.CustomersView;
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.ExportCustomersView;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import toothpick.Toothpick;

/** Rules the customer jobs rest on: the export's subscription gate, the postal code check, a refused delete. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomersRulesTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void unpaidBusinessIsAskedToSubscribeInsteadOfExporting() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, ExportCustomersView.class, null);
        app.tap("commsRule1");
        app.tap("downloadCsv");
        assertTrue(app.dialogShowing());
        // The app stays on DownloadView with a dialog up, and no export GET was made, since this
        // test never calls CustomersJobs.subscribed.
        assertEquals("DownloadView", AppDriver.screen());
        assertEquals(0, CustomersJobs.requests(backend, "GET", "/campaign/customer/export"));
    }

    @Test
    public void invalidZipIsRefusedBeforeAnythingIsSent() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, CustomersView.class, null);
        app.tap("addCustomerBtn");
        app.type("firstNameText", "Gil");
        // A phone number meets the contact rule, so only the three-digit ZIP can cause the refusal
        // below.
        CustomersJobs.typeIn(app, "phoneLayout", "txtData", "6035550399");
        app.type("zipText", "123");
        app.menu("Done");
        assertTrue(app.seen(), app.seen().contains("ZIP is invalid."));
        assertEquals("EditCustomerView", AppDriver.screen());
        assertEquals(0, CustomersJobs.requests(backend, "POST", "/customers"));
    }

    @Test
    public void customerTheServerCannotDeleteStaysOnTheDevice() throws Exception {
        AppDriver app = AppDriver.signedIn();
        Bundle b = new Bundle();
        b.putLong("BUNDLE_PARAM_CUSTOMER_ID", 9003);
        AppDriver.open(app, CustomerDetailsView.class, b);
        AppDriver.waitFor(app, "Cara Cole");
        // After the screen has loaded, the entry at index 2, expected to be customer 9003, is
        // removed under a lock on the backend object, as CustomersJobs.change does, so the later
        // delete finds nothing on the server.
        synchronized (backend.backend()) {
            JsonArray all = backend.backend().state().getAsJsonObject("collections").getAsJsonArray("customers");
            all.remove(2);
        }
        app.menu("Edit");
        app.tap("deleteButton");
        app.tap("Yes");
        // One DELETE for 9003 was sent, and the app stayed on the edit screen.
        assertEquals(1, CustomersJobs.requests(backend, "DELETE", "/customers/9003"));
        assertEquals("EditCustomerView", AppDriver.screen());
        // The device's stored customer is read through the app's Toothpick scope; it is marked
        // neither deleted nor invalid, so it is kept.
        CustomerService customers = Toothpick.openScope(Constants.APP_SCOPE).getInstance(CustomerService.class);
        assertFalse(customers.getCustomerFromDb(9003).blockingGet().isDeleted());
        assertFalse(customers.getCustomerFromDb(9003).blockingGet().isInvalid());
    }
}
