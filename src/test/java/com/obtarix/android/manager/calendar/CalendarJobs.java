package com.obtarix.android.manager.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import toothpick.Toothpick;

/**
 * What the calendar's job tests share: signing in and reaching the calendar as a person would,
 * picking a staff column and a day, opening a screen on the app's flow, and reading the screen.
 */
final class CalendarJobs {
    private CalendarJobs() {
    }

    static Flow flow() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(Flow.class);
    }

    /** Simple name of the screen on top of the app's flow, e.g. "CalendarView". */
    static String screen() {
        BaseController curr = flow().getCurrView();
        return curr == null ? null : curr.getClass().getSimpleName();
    }

    /** Starts the app, signs in as the seed owner, passes the intro slides and answers the notifications prompt. */
    static AppDriver openCalendar() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.type("edtText1", BackendRule.EMAIL);
        app.type("edtText2", BackendRule.PASSWORD);
        app.tap("btnMain");
        app.settle(3000);
        ViewPager pager = (ViewPager) app.find("viewPager");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        app.settle(3000);
        app.tap("allDoneButton");
        // the first launch of the calendar asks about notifications
        if (app.dialogShowing() && app.find("Later") != null) app.tap("Later");
        app.settle(3000);
        return app;
    }

    /** Lets the app run until the screen shows the text, for at most about ten seconds. */
    static String waitFor(AppDriver app, String text) {
        String now = app.describe();
        for (int i = 0; i < 20 && !now.contains(text); i++) {
            app.settle(500);
            now = app.describe();
        }
        return now;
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

    /** Taps the day of the month in the calendar strip. */
    static void pickDay(AppDriver app, int dayOfMonth) {
        View day = findText(app.find("materialCalendarView"), String.valueOf(dayOfMonth));
        if (day == null) throw new IllegalArgumentException("no day: " + dayOfMonth);
        day.performClick();
        app.settle(5000);
    }

    /** Pushes a screen on the app's flow, as the app's own buttons do. */
    static void open(AppDriver app, Class<? extends BaseController> clazz, Bundle bundle) {
        flow().create().clazz(clazz).bundle(bundle == null ? new Bundle() : bundle).goForward();
        app.settle(3000);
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
