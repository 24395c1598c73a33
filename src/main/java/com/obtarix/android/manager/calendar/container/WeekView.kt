/*
 * Lays out one week as seven equal-width DayEventsView columns in a horizontal LinearLayout inside
 * a single CalendarScrollView, so all the days scroll vertically together. Most RangeView
 * operations are passed to each column in turn. Date-specific calls, such as the dummy-event ones,
 * find the column whose localDate matches. isAddingBooking is the columns' initial edit mode.
 * enterDragMode and exitDragMode set it, and it decides whether scrollTo also notifies
 * ActivityHelper.
 */
package com.obtarix.android.manager.calendar.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.calendar.CalendarScrollView
import com.obtarix.android.manager.calendar.ICalendarView
import com.obtarix.android.manager.calendar.event.DummyEventView
import java.util.ArrayList
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Week container (landscape): the seven days of the week holding localDate, one DayEventsView a
 * column, side by side inside one vertical scroll view.
 */
class WeekView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        localDate: LocalDate? = null,
        scrollPos: Int,
        var isAddingBooking: Boolean = false,
        calendarView: ICalendarView? = null) : RangeView(context, attrs, defStyleAttr, localDate) {

    /**
     * Filled by JavaUtils.inject at the start of init; reading any of these earlier throws.
     */
    lateinit var baseUtils: BaseUtils
        @Inject set
    lateinit var crashData: CrashData
        @Inject set
    lateinit var activityHelper: ActivityHelper
        @Inject set

    private val dayEventsViews = ArrayList<DayEventsView>()
    private val scrollView: CalendarScrollView
    private val daysLayout: LinearLayout

    fun tag() = WeekView::class.java.simpleName

    /**
     * Stored on the scroll view, so the listener receives its vertical offset in pixels.
     */
    override var onScrollChangeListener: ((hour: Int) -> Unit)?
        get() = scrollView.onScrollChangeListener
        set(value) {
            scrollView.onScrollChangeListener = value
        }

    override fun onHourHeightChanged(height: Float?) {
        // A null height leaves the columns unchanged.
        height?.let { h -> dayEventsViews.forEach { it.hourHeight = h } }
    }

    /**
     * Returns a copy, so callers can't add or remove columns.
     */
    override fun getDayEventsView(): ArrayList<DayEventsView> = ArrayList(dayEventsViews)

    override fun refreshRangeView() = dayEventsViews.forEach { it.refreshDayEventsView() }

    override fun resetDayEventsView() = dayEventsViews.forEach { it.resetMasksAndBookings() }

    override fun refreshObserveBookingsFromLocalDb() = dayEventsViews.forEach {
        // Each column is emptied before it observes the local database again.
        it.clearEvents()
        it.observeBookingsFromLocalDb()
    }

    override fun updateDayMasks() = dayEventsViews.forEach { it.updateDayMasks() }

    override fun refreshDayMasks() = dayEventsViews.forEach { it.refreshDayMasks() }

    override fun resetDayMasks() = dayEventsViews.forEach { it.resetDayMasks() }

    override fun scrollTo(pos: Int) {
        scrollView.scrollY = pos
        if (isAddingBooking)
            // ActivityHelper is told of the new position only while a booking is being added or
            // dragged.
            activityHelper.updateCalendarScrollViewY()
    }

    override fun getScrollViewY(): Int = scrollView.scrollY

    override fun enterDragMode(bookingId: Long) {
        isAddingBooking = true
        dayEventsViews.forEach { it.enterDragMode(bookingId) }
    }

    override fun exitDragMode(bookingId: Long) {
        isAddingBooking = false
        dayEventsViews.forEach { it.exitDragMode(bookingId) }
    }

    override fun minuteTick() = dayEventsViews.forEach { it.updateNowLine() }

    override fun createDummyEvent(startTime: LocalTime, endTime: LocalTime, localDate: LocalDate) {
        dayEventsViewOf(localDate)?.createDummyEvent(startTime, endTime)
    }

    /**
     * Throws when localDate is outside this week or its column has no dummy event, so
     * createDummyEvent for that date has to come first.
     */
    override fun getDummyEventView(localDate: LocalDate): DummyEventView =
        dayEventsViewOf(localDate)!!.dummyEventView!!

    override fun removeDummyEventView(localDate: LocalDate) {
        // Dates outside the week are ignored.
        dayEventsViewOf(localDate)?.let { it.removeView(it.dummyEventView) }
    }

    override fun exit() {
        dayEventsViews.forEach { it.exit() }
        removeAllViews()
    }

    /**
     * Returns null for a date outside this week; dates match by LocalDate equality.
     */
    private fun dayEventsViewOf(localDate: LocalDate) = dayEventsViews.firstOrNull { it.localDate == localDate }

    init {
        // Must run first, because crashData and baseUtils are used right below.
        JavaUtils.inject(this)
        setWillNotDraw(false)
        crashData.crumb(tag(), "init, localDate:$localDate")
        daysLayout = LinearLayout(context)
        daysLayout.orientation = LinearLayout.HORIZONTAL
        // localDate is required here despite its null default. baseUtils gives the first day, and
        // the columns cover it plus the next six days.
        val firstDay = baseUtils.getFirstDayOfWeekFromLocalDate(localDate!!)
        for (i in 0 until 7) {
            val dayEventsView = DayEventsView(context, localDate = firstDay.plusDays(i), editMode = isAddingBooking, calendarView = calendarView)
            dayEventsViews.add(dayEventsView)
            // Zero width with weight 1 gives every column a seventh of the row.
            daysLayout.addView(dayEventsView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        scrollView = CalendarScrollView(context)
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.addView(daysLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // apply the initial scroll position once the scroll view has been laid out
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            scrollView.scrollY = scrollPos
        } else {
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed before scrolling, so only the first layout sets the position and
                    // later layouts keep the user's scroll.
                    view.removeOnLayoutChangeListener(this)
                    scrollView.scrollY = scrollPos
                }
            })
        }
    }
}
