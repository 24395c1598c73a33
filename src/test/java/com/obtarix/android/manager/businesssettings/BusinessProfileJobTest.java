/*
 * Drives the signed-in app through the business profile settings screens as a person would, by
 * tapping, typing and pressing the Done menu item, then checks both what the backend behind
 * BackendRule holds and what the screens show afterwards. Each test signs in through
 * BusinessSettingsJobs.signedIn() and pushes one settings screen with AppDriver.open, sometimes
 * with a Bundle of arguments. AppDriver.screen() names the top screen, so each step of navigation
 * is checked before the next. After a save the backend's state and settings documents are read as
 * JsonObjects, and its request log is the failure message of the first check, so a failure shows
 * what the app sent.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.screens.settings.BusinessDetailsView;
import com.obtarix.android.manager.screens.settings.connecting.BookingUrlView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.views.settings.LocationsSettingsView;
import com.obtarix.android.manager.views.settings.sublevel.BusinessProfileSettingsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Locations, business profile, business search listing and booking URL. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessProfileJobTest {
    /**
     * The rule is an instance field, so each test gets its own backend; the link test edits the
     * backend's user in the test body before signing in, so that user is what the app loads.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Reads the "name" member as a string; Gson's get returns null for a missing member, so an
     * object without "name" fails here with a NullPointerException.
     */
    private static String name(JsonObject o) {
        return o.get("name").getAsString();
    }

    /** A location renamed on screen is stored and listed under its new name. */
    @Test
    public void locationRenamedIsStoredAndListed() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        AppDriver.open(app, LocationsSettingsView.class, null);
        // The row is found by its shown text, so this relies on a location named Quay Street being
        // listed.
        app.tap("Quay Street");
        assertEquals("LocationDetailsView", AppDriver.screen());
        app.type("location_alias_name", "Harbour Front");
        app.menu("Done");

        // Only the first stored location is checked, so this relies on Quay Street being the first
        // item of the backend's locations.
        assertEquals(backend.backend().requests().toString(), "Harbour Front", name(backend.backend().items("locations").get(0)));
        // After Done the app pops back to the list, which must already show the new name without
        // the test reopening it.
        assertEquals("LocationsSettingsView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("Harbour Front"));
    }

    /** Business details, description and social links are stored; the logo screen opens. */
    @Test
    public void businessProfileIsStored() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        AppDriver.open(app, BusinessProfileSettingsView.class, null);
        app.tap("businessDetails");
        assertEquals("BusinessDetailsView", AppDriver.screen());
        app.type("businessName", "Harbour Hair & Beauty");
        app.type("email", "hello@harbourhair.test");
        app.type("phoneNumber", "603-555-0199");
        app.menu("Done");
        // The details land on the organization object itself, under lowercase keys (emailaddress,
        // phonenumber) that differ from the ids of the fields typed into.
        JsonObject org = backend.backend().state().getAsJsonObject("organization");
        assertEquals(backend.backend().requests().toString(), "Harbour Hair & Beauty", name(org));
        assertEquals("hello@harbourhair.test", org.get("emailaddress").getAsString());
        assertEquals("603-555-0199", org.get("phonenumber").getAsString());
        // reopened, the details show the new email and phone
        app.tap("businessDetails");
        assertEquals("BusinessDetailsView", AppDriver.screen());
        String details = app.describe();
        // The expected text pairs each field id with its quoted value, so a match proves the value
        // sits in that field rather than anywhere on the screen.
        assertTrue(details, details.contains("email \"hello@harbourhair.test\"") && details.contains("phoneNumber \"603-555-0199\""));
        // Back returns to the profile screen so that its next rows can be tapped.
        app.back();

        app.tap("businessDescription");
        assertEquals("BusinessDescriptionView", AppDriver.screen());
        app.type("companyDescription", "Cuts and colour by the harbour.");
        app.menu("Done");
        // Unlike the details, the description and the social links are each stored as their own
        // settings document rather than on the organization.
        assertEquals("Cuts and colour by the harbour.",
                backend.backend().document("settings/bio").get("description").getAsString());

        app.tap("socialLinks");
        assertEquals("SocialLinksView", AppDriver.screen());
        app.type("instagramHandle", "harbourhair");
        app.menu("Done");
        assertEquals("harbourhair", backend.backend().document("settings/sociallinks").get("instagramusername").getAsString());

        // Only the move to the logo screen is checked; nothing is picked or saved from it.
        app.tap("logoHeaderImages");
        assertEquals("LogoHeaderView", AppDriver.screen());
    }

    /** Staff with only their own settings, sent by a link to services, stay on their profile. */
    @Test
    public void ownSettingsUserLinkToServicesStaysOnProfile() throws Exception {
        // The user must be changed before signing in for the app to see it: it is made not
        // principal and given one more role object holding only the id 102.
        JsonObject user = backend.backend().state().getAsJsonObject("user");
        user.addProperty("principal", false);
        JsonObject selfSettings = new JsonObject();
        selfSettings.addProperty("id", 102);
        user.getAsJsonArray("roles").add(selfSettings);
        AppDriver app = BusinessSettingsJobs.signedIn();
        // The Bundle's path asks for the services screen; the check is that the profile screen
        // stays on top instead.
        Bundle link = new Bundle();
        link.putString("path", "/settings/services");
        AppDriver.open(app, BusinessProfileSettingsView.class, link);
        assertEquals("BusinessProfileSettingsView", AppDriver.screen());
    }

    /** A second search category picked from the list is stored, and shows by name on reopening. */
    @Test
    public void searchCategoryIsStored() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        AppDriver.open(app, BusinessProfileSettingsView.class, null);
        app.tap("search");
        assertEquals("BusinessSearchView", AppDriver.screen());
        // Tapping the second category row opens a list; tapping Barber picks it and returns to the
        // search screen before Done saves.
        app.tap("additionalCategory2");
        app.tap("Barber");
        assertEquals("BusinessSearchView", AppDriver.screen());
        app.menu("Done");

        JsonObject stored = backend.backend().document("settings/searchcategories");
        // The pick is stored in slot 2 as both an id and a description, here 13 and Barber, while
        // slot 1 keeps Hair salon, so editing one slot leaves the other as it was.
        assertEquals(backend.backend().requests().toString(), 13, stored.get("searchtypeid2").getAsInt());
        assertEquals("Barber", stored.get("searchtypedesc2").getAsString());
        assertEquals("Hair salon", stored.get("searchtypedesc1").getAsString());

        app.tap("search");
        assertEquals("BusinessSearchView", AppDriver.screen());
        // waitFor is given the expected Barber entry and returns the screen text checked next, so
        // the check doesn't depend on the categories showing the moment the screen opens.
        String shown = AppDriver.waitFor(app, "additionalCategory2 \"Barber\"");
        assertTrue(shown, shown.contains("additionalCategory1 \"Hair salon\"") && shown.contains("additionalCategory2 \"Barber\""));
    }

    /** A new subdomain is stored and the booking URL shows it. */
    @Test
    public void subdomainIsStoredAndShown() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        AppDriver.open(app, BookingUrlView.class, null);
        // The current subdomain must already be in the booking URL before it is changed.
        assertTrue(app.describe(), app.describe().contains("harbourhair"));
        app.tap("changeUrl");
        assertEquals("CustomizedUrlView", AppDriver.screen());
        app.type("customizedUrl", "harbourfront");
        app.menu("Done");

        // The subdomain is stored on the organization object; the app then returns to the booking
        // URL screen, whose text must show the new value.
        assertEquals(backend.backend().requests().toString(), "harbourfront",
                backend.backend().state().getAsJsonObject("organization").get("subdomain").getAsString());
        assertEquals("BookingUrlView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("harbourfront"));
    }
}
