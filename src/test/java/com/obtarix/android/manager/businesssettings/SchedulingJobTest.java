/*
 * A Robolectric test that signs in, opens the scheduling screen, toggles double booking and the
 * staff no-preference option, and reads the settings/doublebooking and settings/staffselection
 * documents from the BackendRule's backend. Each assertion's message is the backend's request log,
 * so a failure shows what the app sent.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.screens.settings.scheduling.SchedulingView;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Scheduling settings changed on screen are stored by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SchedulingJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void doubleBookingAndStaffSelectionAreStored() throws Exception {
        AppDriver app = BusinessSettingsJobs.signedIn();
        // SchedulingView is opened straight after sign-in, not by walking from the calendar's
        // settings icon.
        AppDriver.open(app, SchedulingView.class, null);
        app.tap("doubleBooking");
        assertEquals("DoubleBookingView", AppDriver.screen());
        app.tap("enableDoubleBooking");
        // Double booking is read right after the switch tap with no Done, so the tap alone must
        // send the setting.
        assertTrue(backend.backend().requests().toString(),
                backend.backend().document("settings/doublebooking").get("enabled").getAsBoolean());
        app.back();

        app.tap("staffSelectionOptions");
        assertEquals("StaffSelectionOptionsView", AppDriver.screen());
        app.tap("noPreferenceSwitch");
        app.menu("Done");
        // The tap turns no-preference off, so after Done the stored flag is expected false.
        assertFalse(backend.backend().requests().toString(),
                backend.backend().document("settings/staffselection").get("shownopreference").getAsBoolean());
        assertEquals("SchedulingView", AppDriver.screen());
    }
}
