package com.obtarix.android.manager.calendar;

import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.database.LocalDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import toothpick.Toothpick;

/** Temporary: prints what the calendar stores and shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalendarDebugTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void show() throws Exception {
        ShadowLog.stream = System.out;
        AppDriver app = CalendarJobs.openCalendar();
        System.out.println("DBG screen=" + CalendarJobs.screen() + "\n" + CalendarJobs.waitFor(app, "Alice Archer"));
        LocalDb db = Toothpick.openScope(Constants.APP_SCOPE).getInstance(LocalDb.class);
        for (com.google.gson.JsonObject b : backend.backend().items("bookings")) {
            long id = b.get("id").getAsLong();
            BookingModel m = db.getBooking(id);
            System.out.println("DBG booking " + id + " stored=" + m.isValid() + " status=" + (m.getStatus() == null ? null : m.getStatus().getId()) + " json=" + b);
            for (BookingTimesModel t : db.getBookingTimes(id)) {
                System.out.println("DBG   time " + t.getResourceid() + " " + t.getLocaloverallstarttime() + " " + t.getLocalslotstarttime() + " " + t.getLocalslotendtime());
            }
        }
        try {
            app.tap("btnAdd");
            CalendarJobs.tapRow(app, "customerName");
            System.out.println("DBG customer screen=" + CalendarJobs.screen() + "\n" + app.describe());
        } catch (Exception e) { e.printStackTrace(System.out); System.out.println("DBG screen: " + app.describe()); }
    }
}
