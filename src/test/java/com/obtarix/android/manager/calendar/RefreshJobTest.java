package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A booking made elsewhere (straight in the backend) shows on the calendar after a pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RefreshJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void pullToRefreshShowsABookingMadeElsewhere() throws Exception {
        AppDriver app = CalendarJobs.openCalendar();
        assertEquals("CalendarView", AppDriver.screen());
        String before = CalendarJobs.waitForEvent(app, "Alice Archer");
        assertTrue(before, before.contains("Alice Archer"));

        addBookingLikeAlice("Evan", "Ellis", 2);
        app.settle(2000);
        assertFalse(CalendarJobs.shownEvents(app), CalendarJobs.shownEvents(app).contains("Evan Ellis"));

        int asked = backend.backend().requests().size();
        View swipe = app.find("calendarSwipeRefresh");
        pullDown(app, swipe);
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        // The layout calls its refresh listener once the spinner has moved into place; Robolectric
        // draws no frames, so that last step of the pull is made here.
        ((SwipeRefreshLayout.OnRefreshListener) swipe).onRefresh();
        String after = CalendarJobs.waitForEventUndisturbed(app, "Evan Ellis");
        assertTrue(after + backend.backend().requests().subList(asked, backend.backend().requests().size()), after.contains("Evan Ellis"));
        assertTrue(after, after.contains("Alice Archer"));
        assertFalse(((SwipeRefreshLayout) swipe).isRefreshing());
    }

    /** Stores a copy of today's booking of Alice for another customer two hours later, as another device would. */
    private void addBookingLikeAlice(String first, String last, int hours) {
        synchronized (backend.backend()) {
            JsonArray all = backend.backend().state().getAsJsonObject("collections").getAsJsonArray("bookings");
            JsonObject alice = null;
            for (int i = 0; i < all.size(); i++) {
                JsonObject b = all.get(i).getAsJsonObject();
                if ("Alice".equals(b.get("firstname").getAsString())) alice = b;
            }
            JsonObject copy = alice.deepCopy();
            long id = 990001L;
            copy.addProperty("id", id);
            copy.addProperty("firstname", first);
            copy.addProperty("lastname", last);
            copy.addProperty("name", first + " " + last);
            copy.addProperty("email", first.toLowerCase() + "@example.org");
            JsonObject times = copy.getAsJsonArray("bookingtimes").get(0).getAsJsonObject();
            times.addProperty("id", id * 10 + 1);
            times.addProperty("bookingid", id);
            for (JsonObject o : new JsonObject[]{copy, times}) {
                for (String k : o.keySet().toArray(new String[0])) {
                    if (k.endsWith("starttime") || k.endsWith("endtime")) {
                        String t = o.get(k).getAsString();
                        // "yyyyMMddTHHmmss": the hours move on, the day and minutes stay
                        int h = Integer.parseInt(t.substring(9, 11)) + hours;
                        o.addProperty(k, t.substring(0, 9) + String.format("%02d", h) + t.substring(11));
                    }
                }
            }
            all.add(copy);
        }
    }

    /** A finger pulling the calendar down from its top, as a person asks for a refresh. */
    private static void pullDown(AppDriver app, View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 13 * 16, MotionEvent.ACTION_UP, x, y + 480, 0));
        app.settle(1000);
    }
}
