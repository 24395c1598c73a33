/*
 * Signs in as a first-time user, jumps the intro pager to its last page, taps "All done" and
 * checks the calendar's notifications question and its bottom navigation tabs.
 */
package com.obtarix.android.manager.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** After the first log-in the intro slides load the business, then "All done" opens the calendar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void allDoneOpensTheCalendarWithItsBottomNavigation() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, BackendRule.PASSWORD);
        assertEquals("OnboardingView", AppDriver.screen());

        ViewPager pager = (ViewPager) app.find("viewPager");
        // Jumps straight to the last page without scrolling, for example to index 2 of 3 pages,
        // where the "All done" button sits.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        app.settle(3000);
        app.tap("allDoneButton");

        assertEquals("CalendarView", AppDriver.screen());
        // the calendar asks once whether to turn notifications on
        assertTrue(app.dialogShowing());
        // Dismissing the dialog makes find search the activity's window again rather than the
        // dialog's, so the tab labels below can be found.
        app.tap("Later");
        assertNotNull(app.find("bottomNav"));
        assertNotNull(app.find("Calendar"));
        assertNotNull(app.find("Inbox"));
    }
}
