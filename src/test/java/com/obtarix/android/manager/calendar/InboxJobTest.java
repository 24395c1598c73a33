/*
 * Robolectric test that opens the calendar, switches to the inbox from the menu, and checks that
 * the inbox screen lists Alice Archer's Haircut booking from the rule's backend.
 */
package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The inbox tab lists the bookings the backend reports as new or changed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InboxJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void inboxListsTheBookings() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        app.menu("Inbox");
        assertEquals("InboxView", AppDriver.screen());
        // waitFor returns the screen's text, which is also each assertion's failure message, so a
        // failure shows what the inbox held.
        String inbox = AppDriver.waitFor(app, "Alice Archer");
        assertTrue(inbox, inbox.contains("Alice Archer"));
        assertTrue(inbox, inbox.contains("Haircut"));
    }
}
