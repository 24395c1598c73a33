/*
 * Robolectric test that opens the calendar, taps the search icon, types Archer into the search
 * field and checks that the results list Alice Archer and not Ben Baker.
 */
package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Searching bookings by a customer's name lists that customer's booking. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchBookingsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void searchByNameListsTheCustomersBooking() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        app.tap("ic_action_search");
        assertEquals("SearchBookingsView", AppDriver.screen());
        // The field is found by its class anywhere under the window's decor view, not by a name
        // given to app.find.
        SearchView search = (SearchView) CalendarJobs.find(app.activity().getWindow().getDecorView(), "", SearchView.class);
        // Passing true submits the query, as the keyboard's search key would, rather than only
        // filling the field.
        search.setQuery("Archer", true);
        String found = AppDriver.waitFor(app, "Alice Archer");
        assertTrue(found, found.contains("Alice Archer"));
        assertTrue(found, !found.contains("Ben Baker"));
    }
}
