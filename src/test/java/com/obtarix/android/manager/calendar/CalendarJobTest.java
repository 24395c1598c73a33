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

/** J4: the day view shows the signed-in staff's bookings; picking another day shows that day's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void dayViewShowsTheStaffColumnAndPicksAnotherDay() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        assertEquals("CalendarView", CalendarJobs.screen());
        String today = app.describe();
        assertTrue(today, today.contains("Alice Archer"));
        // Ben Baker is booked with the other staff member
        assertFalse(today, today.contains("Ben Baker"));

        app.tap(String.valueOf(java.time.LocalDate.now().plusDays(1).getDayOfMonth()));
        String tomorrow = app.describe();
        assertTrue(tomorrow, tomorrow.contains("Cara Cole"));
    }
}
