/*
 * Robolectric tests that walk from the calendar to one staff member's details, change them on
 * screen, and read the resources collection or the resources/5002 documents from the BackendRule's
 * backend. The helpers find views by id name through Resources.getIdentifier. The card helper
 * scrolls the current day's RecyclerView one position at a time until a visible time label
 * matches. Resource 5002 is the one the Sam Stylist entry opens, as the alias check in the first
 * test shows.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A staff member's details, assigned locations, hours and profile photo, and changing access
 * rights, each reached from the calendar's settings icon and checked at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StaffDetailsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** From the calendar's settings icon to the staff member's details, as a person goes. */
    private static AppDriver staffDetails(String name) throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        app.tap("actionBarSettings");
        app.tap("layoutBusinessProfile");
        app.tap("staff");
        app.tap(name);
        assertEquals("ResourceDetailsView", AppDriver.screen());
        return app;
    }

    private static View child(View v, String idName) {
        // Resolves the id name in the app's package at run time; an unknown name gives id 0.
        return v.findViewById(v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName()));
    }

    /** The half-hour card of the shown day whose time label reads so ("9am"), scrolled into view. */
    private static View card(AppDriver app, String time) {
        ViewPager pager = (ViewPager) app.find("viewPager");
        // Each pager page is tagged rohp plus its index, so the list for the day on show is found
        // by tag.
        RecyclerView list = (RecyclerView) child(pager.findViewWithTag("rohp" + pager.getCurrentItem()), "resourceDayList");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position in turn gets every card bound at some point, because only
            // bound children can be searched.
            list.scrollToPosition(i);
            // Lets layout run after the scroll, before the children are read.
            app.settle(100);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView t = (TextView) child(list.getChildAt(c), "time");
                // Hidden time labels are skipped, so only a card that shows its label can match.
                if (t.getVisibility() == View.VISIBLE && time.equals(t.getText().toString())) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no card " + time);
    }

    /**
     * Returns resource 5002 from the stored resources, or null if it is absent.
     */
    private JsonObject sam() {
        for (JsonObject r : backend.backend().items("resources")) {
            if (r.get("id").getAsLong() == 5002) return r;
        }
        return null;
    }

    /** A member's edited details and changed locations are stored, listed and shown on reopening. */
    @Test
    public void detailsAndAssignedLocationsSavedAreStored() throws Exception {
        AppDriver app = staffDetails("Sam Stylist");
        app.type("edtAlias", "Sammy");
        app.type("edtPhone", "555-0199");
        app.tap("assignedLocationsCount");
        assertEquals("ResourceAssignedLocationsView", AppDriver.screen());
        app.tap("itemSelect");
        app.menu("Done");
        // After itemSelect and Done, the count reads 0, so the tap removed the member's one
        // location.
        assertEquals("0", app.text("assignedLocationsCount"));
        // This Done saves the details screen, which sends the alias, the phone and the emptied
        // location list.
        app.menu("Done");

        JsonObject sam = sam();
        assertEquals(backend.backend().requests().toString(), "Sammy", sam.get("alias").getAsString());
        assertEquals(sam.toString(), "555-0199", sam.get("mobile").getAsString());
        assertEquals(sam.toString(), 0, sam.getAsJsonArray("locationids").size());
        assertEquals("ResourceListView", AppDriver.screen());

        // The list now shows the alias, so the member is tapped as Sammy.
        app.tap("Sammy");
        assertEquals(app.describe(), "555-0199", app.text("edtPhone"));
        assertEquals(app.describe(), "0", app.text("assignedLocationsCount"));
    }

    /** A half hour of the member's week set to away is stored and shows so on reopening. */
    @Test
    public void staffHoursSavedShowOnReopening() throws Exception {
        AppDriver app = staffDetails("Sam Stylist");
        app.tap("staffHours");
        assertEquals("ResourceOperatingHoursView", AppDriver.screen());
        app.tap("OK");
        View nine = card(app, "9am");
        // The online area of the 9am card is tapped first and the away option after, with a settle
        // after each so the change draws.
        child(nine, "resourceOnline").performClick();
        app.settle(1000);
        child(nine, "away").performClick();
        app.settle(1000);
        app.menu("Done");

        boolean stored = false;
        for (JsonObject a : backend.backend().items("availabilities")) {
            // A match needs an owner containing 5002, day 1, a 09:00:00 start and purpose 29. The
            // owner is compared as JSON text.
            stored |= a.get("owner").toString().contains("5002") && a.get("dayofweek").getAsInt() == 1
                    && "09:00:00".equals(a.get("starttime").getAsString()) && a.getAsJsonObject("purpose").get("id").getAsLong() == 29;
        }
        assertTrue(backend.backend().items("availabilities").toString(), stored);

        app.back();
        app.tap("staffHours");
        app.tap("OK");
        // Reopening loads the hours again, so the 9am card's away view must be visible.
        assertEquals(View.VISIBLE, child(card(app, "9am"), "resourceAway").getVisibility());
    }

    /** Profile photo and access rights: a chosen photo is uploaded, and a user's changed rights are stored. */
    @Test
    public void profilePhotoAndChangedAccessRightsAreStored() throws Exception {
        AppDriver app = staffDetails("Sam Stylist");
        app.tap("layoutStaffProfile");
        assertEquals("ResourceProfileView", AppDriver.screen());
        app.tap("staffPhotoUpload");
        // the person allowed the app to read their photos before
        shadowOf(app.activity().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("upload");
        BusinessSettingsJobs.pickImage(app, "staff.png");
        JsonObject profile = backend.backend().document("resources/5002/profile");
        // photourl must be present and not JSON null.
        assertTrue(backend.backend().requests().toString(), profile != null && profile.has("photourl") && !profile.get("photourl").isJsonNull());
        // Back returns to the profile screen, where the role is typed and saved.
        app.back();
        app.type("role", "Colourist");
        app.menu("Done");
        assertEquals("Colourist", backend.backend().document("resources/5002/profile").get("role").getAsString());
        assertEquals("ResourceDetailsView", AppDriver.screen());

        app.tap("txtAccessRights");
        app.tap("switchEnable");
        // Turning access on needs an email, which is typed before the additional rights are
        // opened.
        app.type("edtEmail", "sam@standin.test");
        app.tap("txtAddlAccessRights");
        assertEquals("AddlRightsView", AppDriver.screen());
        app.tap("txtCalendarAccess");
        app.tap("switchEnable");
        app.tap("rdoModify");
        app.menu("Done");
        app.tap("txtCustomersAccess");
        app.tap("switchImportEnable");
        app.menu("Done");

        // The rights are checked as JSON text for the two flags set by the calendar modify option
        // and the customer import switch.
        String rights = backend.backend().document("resources/5002/user").get("accessrights").toString();
        assertTrue(rights, rights.contains("editcalendar") && rights.contains("allowcustomerimport"));
    }
}
