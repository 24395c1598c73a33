package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J4: a booking made elsewhere (straight in the backend) shows on the calendar after a pull to refresh. */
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
        pullDown(app, app.find("calendarSwipeRefresh"));
        String after = CalendarJobs.waitForEvent(app, "Evan Ellis");
        System.out.println("DIAG pull refreshing=" + ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) app.find("calendarSwipeRefresh")).isRefreshing()
            + " enabled=" + app.find("calendarSwipeRefresh").isEnabled() + " reqs=" + backend.backend().requests().subList(asked, backend.backend().requests().size()));
        com.obtarix.android.manager.database.LocalDb db0 = toothpick.Toothpick.openScope(com.obtarix.android.base.utils.Constants.APP_SCOPE).getInstance(com.obtarix.android.manager.database.LocalDb.class);
        io.reactivex.disposables.Disposable dd = db0.observeBookingTimesForDay(5001, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "%")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(l -> System.out.println("DIAG emit " + System.currentTimeMillis() + " size=" + l.size()));
        Thread.sleep(1000);
        System.out.println("DIAG onRefresh at " + System.currentTimeMillis());
        ((com.obtarix.android.manager.calendar.utils.CalendarSwipeRefresh) app.find("calendarSwipeRefresh")).onRefresh();
        app.settle(3000);
        System.out.println("DIAG waited " + CalendarJobs.waitForEvent(app, "Evan Ellis"));
        System.out.println("DIAG onRefresh reqs=" + backend.backend().requests().subList(asked, backend.backend().requests().size()) + " shown=" + CalendarJobs.shownEvents(app));
        com.obtarix.android.manager.database.LocalDb db = toothpick.Toothpick.openScope(com.obtarix.android.base.utils.Constants.APP_SCOPE).getInstance(com.obtarix.android.manager.database.LocalDb.class);
        new Thread(() -> {
            System.out.println("DIAG db booking=" + db.getBooking(990001L).getName() + " valid=" + db.getBooking(990001L).isValid());
            for (com.obtarix.android.manager.models.bookings.BookingTimesModel t : db.getBookingTimesForDay(5001, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "%"))
                System.out.println("DIAG time " + t.getBookingid() + " " + t.getLocaloverallstarttime());
        }).start();
        Thread.sleep(2000);
        dumpDays(app.activity().getWindow().getDecorView());
        assertTrue(after + backend.backend().requests().subList(asked, backend.backend().requests().size()), after.contains("Evan Ellis"));
        assertTrue(after, after.contains("Alice Archer"));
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

    private static void dumpDays(View v) {
        if (v instanceof com.obtarix.android.manager.calendar.container.DayEventsView) {
            com.obtarix.android.manager.calendar.container.DayEventsView d = (com.obtarix.android.manager.calendar.container.DayEventsView) v;
            StringBuilder sb = new StringBuilder();
            for (com.obtarix.android.manager.calendar.event.Event e : d.getEvents()) sb.append(e.getBooking().getId()).append(',');
            System.out.println("DIAG day " + d.getLocalDate() + " attached=" + d.isAttachedToWindow() + " events=" + sb);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dumpDays(((android.view.ViewGroup) v).getChildAt(i));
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
        // the spinner moves into place over the next frames, then the layout asks for the refresh
        View decor = app.activity().getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            app.settle(16);
            decor.draw(canvas);
        }
        app.settle(3000);
    }
}
