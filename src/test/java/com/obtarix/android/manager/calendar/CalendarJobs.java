package com.obtarix.android.manager.calendar;

import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import toothpick.Toothpick;

/** What the calendar's job tests share: signing in and reaching the calendar as a person would. */
final class CalendarJobs {
    private CalendarJobs() {
    }

    /** Simple name of the screen on top of the app's flow, e.g. "CalendarView". */
    static String screen() {
        Flow flow = Toothpick.openScope(Constants.APP_SCOPE).getInstance(Flow.class);
        return flow.getCurrView() == null ? null : flow.getCurrView().getClass().getSimpleName();
    }

    /** Starts the app, signs in as the seed owner and leaves the intro slides for the calendar. */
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
        app.settle(3000);
        return app;
    }
}
