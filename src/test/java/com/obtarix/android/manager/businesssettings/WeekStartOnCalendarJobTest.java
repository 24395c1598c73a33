/*
 * Drives the app from the calendar into settings and switches the week-start choice to whichever
 * of the two radio options differs from the strip's current first weekday. It then backs out to
 * the calendar and checks that the strip now starts on the picked option's label. firstDay is read
 * once before and once after the change; picking the option that differs is what lets the final
 * comparison show that the setting took effect.
 */
package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertEquals;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.threeten.bp.format.TextStyle;

import java.util.Locale;

/** The week start chosen in the calendar settings is the first day of the calendar's week strip. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeekStartOnCalendarJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The strip's first day, as its weekday's full name. */
    private static String firstDay(AppDriver app) {
        // The driver finds views by id name and returns a plain view, hence the cast; the strip's
        // current date is the first day it shows, so its weekday is the week start.
        MaterialCalendarView strip = (MaterialCalendarView) app.find("materialCalendarView");
        // Locale.US gives English full names such as "Monday"; these must equal the radio buttons'
        // labels for the final comparison to pass.
        return strip.getCurrentDate().getDate().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
    }

    @Test
    public void weekStartChosenInSettingsStartsTheCalendarStrip() throws Exception {
        AppDriver app = BusinessSettingsJobs.onCalendar();
        String shown = firstDay(app);
        app.tap("actionBarSettings");
        app.tap("layoutCalendar");
        app.tap("Week starts on");
        // Confirms the three taps reached the week-start screen before the radio ids are read.
        assertEquals("OperatingHoursWeekStartView", AppDriver.screen());
        // the day the strip does not start on yet
        String pick = shown.equals(app.text("radioStartOfWeekOne")) ? "radioStartOfWeekTwo" : "radioStartOfWeekOne";
        // The label is read before the tap so it can be compared with the strip after leaving
        // settings.
        String day = app.text(pick);
        app.tap(pick);
        while (!"CalendarView".equals(AppDriver.screen()) && AppDriver.screen() != null) app.back();

        // The message holds the day before, the day picked and the screen dump, so a failure shows
        // what the strip ended up on.
        assertEquals(shown + " -> " + day + "\n" + app.describe(), day, firstDay(app));
    }
}
