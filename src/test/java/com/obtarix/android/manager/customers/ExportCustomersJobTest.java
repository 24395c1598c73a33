/*
 * Runs the customer export and checks the customer counts the screens report after the download.
 * The flow tests call CustomersJobs.subscribed before sign-in, then either pick a segment on
 * ExportCustomersView or open DownloadView with a prepared segment Bundle. One test first adds a
 * second location to the backend and moves bookings there, to cover a staff choice that no longer
 * fits the chosen location. The last test calls DownloadView's private processResult by reflection
 * with an empty response.
 */
package com.obtarix.android.manager.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.manager.models.campaign.CampaignResponseModel;
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel;
import com.obtarix.android.manager.models.campaign.ExportCustomer;
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView;
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.ExportCustomersView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A subscribed business picks the "everyone" segment, requests the export, and the stand-in
 * processes it: the request screen reports the customers sent as a file, and done closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExportCustomersJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void everyoneIsExported() throws Exception {
        // Marked paid before sign-in; without it, CustomersRulesTest shows, a dialog appears and
        // nothing is requested.
        CustomersJobs.subscribed(backend);
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, ExportCustomersView.class, null);
        assertTrue(app.describe(), app.describe().contains("commsRule1 \"Everyone in your list of customers\""));

        app.tap("commsRule1");
        assertEquals("DownloadView", AppDriver.screen());
        app.tap("downloadCsv");

        // Exactly one export GET, after which the request screen reports 3, the number of
        // customers in the backend.
        assertEquals(1, CustomersJobs.requests(backend, "GET", "/campaign/customer/export"));
        assertEquals("RequestProcessView", AppDriver.screen());
        String done = app.describe();
        assertTrue(done, done.contains("downloadMessageTitle \"3 customers downloaded\""));
        assertTrue(done, done.contains("The file has been sent to your email address."));

        app.tap("done");
        // Done closes the report and returns to DownloadView.
        assertEquals("DownloadView", AppDriver.screen());
    }

    /** A saved segment whose location is gone shows, and exports, any location. */
    @Test
    public void savedSegmentWithAGoneLocationExportsAnyLocation() throws Exception {
        CustomersJobs.subscribed(backend);
        AppDriver app = AppDriver.signedIn();
        Bundle segment = new Bundle();
        segment.putString("commsRule", "EVERYONE");
        segment.putParcelable("exportCustomer", new ExportCustomer("EVERYONE", 6999L, null, null, null, null, null, null));
        AppDriver.open(app, DownloadView.class, segment);
        // The segment's location shows as any location, and the export still reports all 3
        // customers.
        assertTrue(app.describe(), app.describe().contains("location \"any location\""));

        app.tap("downloadCsv");
        assertTrue(app.describe(), app.describe().contains("downloadMessageTitle \"3 customers downloaded\""));
    }

    /** A staff member picked before moving to a location they don't work at no longer filters the export. */
    @Test
    public void staffNotAtTheChosenLocationNoLongerFiltersTheExport() throws Exception {
        CustomersJobs.subscribed(backend);
        synchronized (backend.backend()) {
            // Mill Lane: Olivia works there too, and her bookings (Alice's and Cara's) move there
            JsonObject all = backend.backend().state().getAsJsonObject("collections");
            // A deep copy, so setting the new id and name leaves the first location unchanged.
            JsonObject mill = all.getAsJsonArray("locations").get(0).getAsJsonObject().deepCopy();
            mill.addProperty("id", 6002);
            mill.addProperty("name", "Mill Lane");
            all.getAsJsonArray("locations").add(mill);
            all.getAsJsonArray("resources").get(0).getAsJsonObject().getAsJsonArray("locationids").add(6002);
            for (JsonElement bk : all.getAsJsonArray("bookings")) {
                if (bk.getAsJsonObject().get("resourceid").getAsLong() == 5001) bk.getAsJsonObject().addProperty("locationid", 6002);
            }
        }
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, ExportCustomersView.class, null);
        // The second segment offers staff and location choices; Sam Stylist is picked before Mill
        // Lane, where only the first resource was added.
        app.tap("commsRule2");
        app.tap("staff");
        app.tap("Sam Stylist");
        app.tap("location");
        app.tap("Mill Lane");
        // Choosing a location where the picked staff member does not work resets staff to any
        // staff.
        assertTrue(app.describe(), app.describe().contains("staff \"any staff\""));

        app.tap("downloadCsv");
        // The count is 2, the customers whose bookings were moved to Mill Lane in the setup.
        assertTrue(app.describe(), app.describe().contains("downloadMessageTitle \"2 customers downloaded\""));
    }

    /** A campaign response with no eligible customer count is reported as nothing to send. */
    @Test
    public void campaignResponseWithoutAnEligibleCountIsNotSent() throws Exception {
        AppDriver app = AppDriver.signedIn();
        AppDriver.open(app, DownloadView.class, null);
        // The controller on top is the DownloadView just opened, so it receives the reflective
        // call.
        BaseController download = AppDriver.flow().getCurrView();
        // processResult is private, so it is looked up by name and parameter types and made
        // accessible; a renamed or retyped method makes this throw NoSuchMethodException.
        Method processResult = DownloadView.class.getDeclaredMethod("processResult", CampaignTemplateModel.class, CampaignResponseModel.class);
        processResult.setAccessible(true);
        // The response is a default CampaignResponseModel, which carries no eligible customer
        // count.
        processResult.invoke(download, new CampaignTemplateModel("offer", "Hello", null, null, "Body", null, null, false,
                new ArrayList<>(), null), new CampaignResponseModel());
        app.settle(1000);
        // A dialog shows and the app stays on DownloadView rather than moving to the request
        // screen.
        assertTrue(app.dialogShowing());
        assertEquals("DownloadView", AppDriver.screen());
    }
}
