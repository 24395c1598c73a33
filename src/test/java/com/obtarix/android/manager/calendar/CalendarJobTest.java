/*
 * Walks one day view through three changes: the opening staff column, then Sam Stylist's, then
 * Olivia Owner's on tomorrow's date, reading the visible page's customer names after each.
 * waitForEvent retries until the name appears or its attempts run out, and it returns what was
 * shown in either case, so the assertions check its result.
 */
package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

/** The day view shows each staff member's own column of bookings, and another picked day shows that day's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void dayViewShowsEachStaffColumnAndAnotherDay() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        assertEquals("CalendarView", AppDriver.screen());
        // The opening column must hold Alice Archer and not Ben Baker; that absence shows another
        // staff member's bookings are not mixed in.
        String owner = CalendarJobs.waitForEvent(app, "Alice Archer");
        assertTrue(owner, owner.contains("Alice Archer"));
        assertFalse(owner, owner.contains("Ben Baker"));

        // Picking Sam must swap the set: Ben appears and Alice goes.
        CalendarJobs.pickStaff(app, "Sam Stylist");
        String sam = CalendarJobs.waitForEvent(app, "Ben Baker");
        assertTrue(sam, sam.contains("Ben Baker"));
        assertFalse(sam, sam.contains("Alice Archer"));

        CalendarJobs.pickStaff(app, "Olivia Owner");
        // Only the day number is passed; pickDay searches forward from 13 days before the selected
        // day, so with the 15th selected it starts on the 2nd and stops on the 16th.
        CalendarJobs.pickDay(app, LocalDate.now().plusDays(1).getDayOfMonth());
        String tomorrow = CalendarJobs.waitForEvent(app, "Cara Cole");
        assertTrue(tomorrow, tomorrow.contains("Cara Cole"));
    }
}
