/*
 * A Robolectric test that signs in, starts the services list with a new ServicesListViewLogic,
 * adds a service by typing its title and cost, and saves it. It then checks that the BackendRule's
 * backend holds a service with that name and that the list, back on screen, shows it.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.viewlogic.settings.services.ServicesListViewLogic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A service added on the services screen is stored by the stand-in and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServicesJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void newServiceIsStoredAndListed() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        BusinessSettingsJobs.launch(app, new ServicesListViewLogic());
        assertEquals("ServicesListView", AppDriver.screen());
        // The seeded Haircut must be listed before the add, which proves the list loaded from the
        // backend.
        assertTrue(app.describe(), app.describe().contains("Haircut"));

        app.tap("btnAdd");
        assertEquals("ServiceDetailsView", AppDriver.screen());
        app.type("edtServiceTitle", "Beard trim");
        app.type("edtServiceCost", "25");
        app.menu("Done");

        boolean stored = false;
        for (JsonObject s : backend.backend().items("services")) {
            // The |= keeps stored true once any service matches. getAsString expects every stored
            // service to have a name.
            stored |= "Beard trim".equals(s.get("name").getAsString());
        }
        assertTrue(backend.backend().requests().toString(), stored);
        assertEquals("ServicesListView", AppDriver.screen());
        // The new name must show without a manual refresh, so returning to the list reloads it.
        assertTrue(app.describe(), app.describe().contains("Beard trim"));
    }
}
