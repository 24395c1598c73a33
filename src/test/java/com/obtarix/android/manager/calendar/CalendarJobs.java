package com.obtarix.android.manager.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.threeten.bp.LocalDate;

/**
 * What the calendar's job tests share: signing in and reaching the calendar as a person would,
 * picking a staff column and a day, opening a screen on the app's flow, and reading the screen.
 */
final class CalendarJobs {
    private CalendarJobs() {
    }

    /** Starts the app, signs in as the seed owner, passes the intro slides and answers the notifications prompt. */
    static AppDriver openCalendar() throws Exception {
        return AppDriver.onCalendar();
    }

    /** Opens the staff list from the title and picks the staff member by name. */
    static void pickStaff(AppDriver app, String name) {
        app.tap("pageTitle");
        ExpandableListView list = (ExpandableListView) app.find("locationsList");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            list.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View child = adapter.getChildView(g, c, false, null, list);
                if (contains(child, name)) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(child, flat, adapter.getChildId(g, c));
                    app.settle(5000);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no staff: " + name);
    }

    /**
     * Taps the day of the month nearest the selected day in the calendar strip. A day the strip
     * doesn't show is reached as a person does: the strip is paged on (or back), as a swipe does.
     */
    static void pickDay(AppDriver app, int dayOfMonth) {
        MaterialCalendarView strip = (MaterialCalendarView) app.find("materialCalendarView");
        LocalDate date = strip.getSelectedDate().getDate().minusDays(13);
        while (date.getDayOfMonth() != dayOfMonth) date = date.plusDays(1);
        View day;
        for (int i = 0; (day = tile(strip, date)) == null && i < 5; i++) {
            LocalDate first = strip.getCurrentDate().getDate();
            strip.setCurrentDate(CalendarDay.from(date.isBefore(first) ? first.minusDays(1)
                    : first.plusWeeks(strip.getCalendarMode() == CalendarMode.WEEKS ? 1 : 6)), true);
            app.settle(1000);
        }
        if (day == null) throw new IllegalArgumentException("no day: " + date);
        day.performClick();
        app.settle(5000);
    }

    /** The backend's booking whose customer has this first name, or null. */
    static com.google.gson.JsonObject booking(BackendRule backend, String firstname) {
        for (com.google.gson.JsonObject b : backend.backend().items("bookings")) {
            if (b.has("firstname") && firstname.equals(b.get("firstname").getAsString())) return b;
        }
        return null;
    }

    /**
     * On the new/edit appointment screen: enters a new customer, then picks the service and the
     * staff member from their lists, as a person would.
     */
    static void fillAppointment(AppDriver app, String first, String last, String service, String staff) {
        tapRow(app, "customerName");
        app.type("firstNameText", first);
        app.type("lastNameText", last);
        app.type("phoneText", "5550299");
        app.type("emailText", first.toLowerCase() + "@example.org");
        app.tap("action_accept");
        tapRow(app, "serviceName");
        app.tap(service);
        tapRow(app, "staffName");
        app.tap(staff);
    }

    /** Taps the row holding the view with this id name, as a person tapping the field does. */
    static void tapRow(AppDriver app, String idName) {
        View v = app.find(idName);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + idName);
        v.performClick();
        app.settle(5000);
    }

    /**
     * Customer names of the events on the day page the calendar shows now, one line each (a short
     * event may keep its name hidden, so hidden names count too).
     */
    static String shownEvents(AppDriver app) {
        ViewPager pager = (ViewPager) app.find("viewPager");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) names(page, sb);
        }
        return sb.toString();
    }

    private static void names(View v, StringBuilder sb) {
        if (v instanceof TextView && "txtCustomerName".equals(AppDriver.idName(v))) {
            sb.append(((TextView) v).getText().toString().trim()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) names(g.getChildAt(i), sb);
        }
    }

    /** Lets the app run until the shown day's events include the name, for at most about ten seconds. */
    static String waitForEvent(AppDriver app, String name) {
        String now = shownEvents(app);
        for (int i = 0; i < 20 && !now.contains(name); i++) {
            app.settle(500);
            now = shownEvents(app);
        }
        return now;
    }

    /**
     * Like {@link #waitForEvent}, but leaves the app alone between looks (a person watching, not
     * reading the screen every few milliseconds): the calendar builds a day's event views off the
     * main thread, and that work can starve while the screen is read without pause.
     */
    static String waitForEventUndisturbed(AppDriver app, String name) throws InterruptedException {
        String now = shownEvents(app);
        for (int i = 0; i < 20 && !now.contains(name); i++) {
            Thread.sleep(500);
            app.settle(100);
            now = shownEvents(app);
        }
        return now;
    }

    /** Opens the appointment details of the calendar's event showing this customer. */
    static void openEvent(AppDriver app, String customer) {
        View event = eventView(app.activity().getWindow().getDecorView(), customer);
        if (event == null) throw new IllegalArgumentException("no event: " + customer);
        ((com.obtarix.android.manager.calendar.event.EventView) event).getEvent().showAppointment();
        app.settle(5000);
    }

    private static View eventView(View v, String customer) {
        if (v instanceof com.obtarix.android.manager.calendar.event.EventView) {
            StringBuilder sb = new StringBuilder();
            names(v, sb);
            return sb.toString().contains(customer) ? v : null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = eventView(g.getChildAt(i), customer);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the class that shows the text somewhere inside it. */
    static View find(View v, String text, Class<?> clazz) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (clazz.isInstance(v) && findText(v, text) != null) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, clazz);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The strip's tile of this date, or null. */
    private static View tile(View v, LocalDate date) {
        if (v instanceof DayView && ((DayView) v).getDate().getDate().equals(date)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tile(((ViewGroup) v).getChildAt(i), date);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean contains(View v, String text) {
        return findText(v, text) != null;
    }

    private static View findText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
