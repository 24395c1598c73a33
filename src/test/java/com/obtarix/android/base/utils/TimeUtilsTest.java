package com.obtarix.android.base.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import toothpick.Toothpick;

/**
 * The base library's time rules: the month grid of the calendar and the duration text the
 * duration pickers write and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilsTest {

    private final TimeUtils timeUtils = new TimeUtils();

    @After
    public void tearDown() {
        Toothpick.reset();
    }

    @Test
    public void monthGridIsPaddedToWholeSundayFirstWeeks() {
        // September 2021 starts on a Wednesday: 3 leading blanks + 30 days, padded to 35.
        assertEquals(35, timeUtils.daysInMonth(new LocalDate(2021, 9, 15)));
        // February 2015 starts on a Sunday and has 28 days: no padding at all.
        assertEquals(28, timeUtils.daysInMonth(new LocalDate(2015, 2, 1)));
        // May 2021 starts on a Saturday: 6 + 31 = 37, padded to 42.
        assertEquals(42, timeUtils.daysInMonth(new LocalDate(2021, 5, 1)));
    }

    @Test
    public void durationTextReadsBackAsTheSamePeriod() {
        assertEquals("1h:05m", timeUtils.hoursAndMinutesToString(1, 5));
        assertEquals("2h", timeUtils.hoursAndMinutesToString(2, 0));
        assertEquals("45m", timeUtils.hoursAndMinutesToString(0, 45));
        assertEquals(new Period(1, 5, 0, 0), timeUtils.getPeriod("1h:05m"));
        assertEquals(new Period(0, 45, 0, 0), timeUtils.getPeriod("45m"));
    }
}
