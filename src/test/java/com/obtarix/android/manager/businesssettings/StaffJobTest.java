/*
 * Robolectric tests that sign in and start staff screens directly with new view logic objects. One
 * adds a member and checks that the BackendRule's backend stored it and the list shows it, then
 * opens resource 5002's locations and hours. The other turns on access rights with an email and
 * checks the stored user document.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceListViewLogic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Staff and access rights, through the staff screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StaffJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A staff member added on screen is stored and listed; a member's locations and hours open. */
    @Test
    public void newStaffIsStoredAndListedAndHoursOpen() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        // The list is started directly rather than through the settings icon, and must already
        // show the seeded Sam Stylist.
        BusinessSettingsJobs.launch(app, new ResourceListViewLogic());
        assertEquals("ResourceListView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("Sam Stylist"));

        app.tap("btnAdd");
        assertEquals("ResourceDetailsView", AppDriver.screen());
        app.type("edtFirstName", "Dana");
        app.type("edtLastName", "Lee");
        app.menu("Done");

        boolean stored = false;
        for (JsonObject r : backend.backend().items("resources")) {
            // Each stored resource is expected to have a firstname; |= keeps stored true once Dana
            // matches.
            stored |= "Dana".equals(r.get("firstname").getAsString());
        }
        assertTrue(backend.backend().requests().toString(), stored);
        assertEquals("ResourceListView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("Dana Lee"));

        // The details screen for resource 5002 is started on top, so its locations and hours
        // screens open for a seeded member.
        BusinessSettingsJobs.launch(app, new ResourceDetailsViewLogic(5002));
        app.tap("assignedLocationsCount");
        assertEquals("ResourceAssignedLocationsView", AppDriver.screen());
        // The assigned-locations screen must list the seeded Quay Street location.
        assertTrue(app.describe(), app.describe().contains("Quay Street"));
        app.back();
        app.tap("staffHours");
        assertEquals("ResourceOperatingHoursView", AppDriver.screen());
    }

    /** Giving a staff member a user with access rights stores the user at the stand-in. */
    @Test
    public void accessRightsCreateAUser() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        BusinessSettingsJobs.launch(app, new ResourceDetailsViewLogic(5002));
        app.tap("txtAccessRights");
        assertEquals("AccessRightsMainView", AppDriver.screen());

        app.tap("switchEnable");
        app.type("edtEmail", "sam@standin.test");
        // One Done after the email creates the user, with no other rights screens visited.
        app.menu("Done");

        JsonObject user = backend.backend().document("resources/5002/user");
        assertNotNull(backend.backend().requests().toString(), user);
        // The email is checked anywhere in the user's JSON text, not in a particular field.
        assertTrue(user.toString(), user.toString().contains("sam@standin.test"));
    }
}
