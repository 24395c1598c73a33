/*
 * Declares a weekday-button control that can disable a day by date, set up its buttons from a week
 * string and return its list of Weekday values.
 */
package com.obtarix.android.manager.screens.recurring;

import com.obtarix.android.manager.models.bookings.Weekday;

import java.util.List;

import org.joda.time.LocalDate;

public interface IWeekDayButtons {
    void disableDay(LocalDate currentDate);
    void initBtns(String week);
    List<Weekday> getWeekDays();
}
