package com.obtarix.android.manager.calendar

import org.joda.time.LocalDate

/**
 * Calendar screen callbacks used by the calendar containers ([CalendarFrame], DayEventsView).
 */
interface ICalendarView {

    /** the bookings of a day have been loaded into its events view */
    fun onLoaded()

    /** the pager moved to another day (or week) */
    fun onDayChanged(localDate: LocalDate)

    /** the calendar frame changed size; leftMargin is the width of the hours column */
    fun sizeChanged(leftMargin: Int)

    fun getSelectedDate(): LocalDate?

    fun setAwayText()

    /** collapse the month view; true when it was open */
    fun dismissMonthView(): Boolean

    fun toggleCalendarSwipeRefreshLayout(enable: Boolean)
}
