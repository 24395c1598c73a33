package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Logo and cover photo, lead times, online cancellation, last-minute bookings and
 * multi-service, search listing and a location's street and phone, each reached from the
 * calendar's settings icon and checked in what the backend stand-in stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfilePhotosJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Signs in, and from the calendar opens settings as a person does. */
    private static AppDriver onSettings() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        app.tap("actionBarSettings");
        assertEquals("SettingsView", AppDriver.screen());
        return app;
    }

    private JsonObject stored(String key) {
        JsonObject doc = backend.backend().document(key);
        assertNotNull(backend.backend().requests().toString(), doc);
        return doc;
    }

    /** A logo and a header (cover) photo chosen on the logo screen are uploaded and stored. */
    @Test
    public void logoAndCoverPhotoAreUploaded() throws Exception {
        AppDriver app = onSettings();
        app.tap("layoutBusinessProfile");
        app.tap("logoHeaderImages");
        assertEquals("LogoHeaderView", AppDriver.screen());
        app.tap("upload");
        BusinessSettingsJobs.pickImage(app, "logo.png");
        assertTrue(stored("logo").get("url").getAsString().contains("/files/"));

        app.tap("Header");
        app.tap("headerImage");
        BusinessSettingsJobs.pickImage(app, "header.png");
        assertTrue(stored("settings/coverphoto").get("url").getAsString().contains("/files/"));
        assertEquals("LogoHeaderView", AppDriver.screen());
    }

    /** Lead time, online cancellation, last-minute bookings and multi-service settings are stored. */
    @Test
    public void schedulingSettingsAreStored() throws Exception {
        // Last-minute bookings need payments set up; here the business has them already.
        synchronized (backend.backend()) {
            backend.backend().state().getAsJsonObject("serviceprovider").addProperty("paymentsenabled", true);
        }
        AppDriver app = onSettings();
        app.tap("layoutScheduling");
        app.tap("appointmentLeadTimes");
        assertEquals("AppointmentLeadTimeView", AppDriver.screen());
        app.tap("minNoticeTime");
        app.tap("2 hrs");
        app.menu("Done");
        assertEquals("PT2H", stored("settings/leadtimes").get("minleadtime").getAsString());
        assertEquals("SchedulingView", AppDriver.screen());

        app.tap("onlineCancellation");
        app.tap("onlineCancellationSwitch");
        app.menu("Done");
        assertFalse(stored("settings/booking/cancellationpolicy").get("enabled").getAsBoolean());
        app.back();

        app.tap("layoutLmb");
        assertEquals("LmbSettingsView", AppDriver.screen());
        app.tap("switchEnable");
        app.tap("rdoOption3");
        app.tap("txtDiscount");
        app.tap("20%");
        app.menu("Done");
        JsonObject lmb = stored("lastminutebookingsettings");
        assertTrue(lmb.get("enabled").getAsBoolean());
        assertEquals("PT48H", lmb.get("window").getAsString());
        assertEquals(20, lmb.get("discount").getAsInt());
        assertEquals("SettingsView", AppDriver.screen());

        app.tap("layoutBusinessProfile");
        app.tap("multiSvcAppts");
        app.tap("switchEnable");
        assertTrue(stored("settings/multisvc").get("multisvcenabled").getAsBoolean());
    }

    /** The business taken off the app's search listing, and a location's street and phone, are stored. */
    @Test
    public void searchListingAndLocationContactAreStored() throws Exception {
        AppDriver app = onSettings();
        app.tap("layoutBusinessProfile");
        app.tap("search");
        assertEquals("BusinessSearchView", AppDriver.screen());
        app.tap("promoteInObtarixAppSwitch");
        app.menu("Done");
        JsonObject search = stored("settings/searchcategories");
        assertFalse(search.get("promoteinapp").getAsBoolean());
        assertTrue(search.get("optimiseforgoogle").getAsBoolean());

        app.tap("locations");
        app.tap("Quay Street");
        assertEquals("LocationDetailsView", AppDriver.screen());
        app.type("address", "2 Quay Street");
        app.type("phoneNumber", "555-0199");
        app.menu("Done");
        JsonObject location = backend.backend().items("locations").get(0);
        assertEquals(backend.backend().requests().toString(), "555-0199", location.get("phonenumber").getAsString());
        JsonObject address = location.getAsJsonObject("address");
        assertEquals("2 Quay Street", address.get("address1").getAsString());
        assertEquals("NH", address.get("state").getAsString());
        assertEquals("LocationsSettingsView", AppDriver.screen());
    }
}
