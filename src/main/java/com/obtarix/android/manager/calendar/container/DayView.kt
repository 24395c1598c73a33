/*
 * A day calendar view: one DayEventsView placed inside a CalendarScrollView, which sits in a
 * vertical LinearLayout added to this RangeView. Almost every RangeView operation is passed
 * straight to that single DayEventsView, and scrolling is read from and written to the scroll
 * view. The edit-mode flag is set by enterDragMode and exitDragMode. While it is set, scrollTo
 * also tells activityHelper about the new scroll position. The constructor applies the starting
 * scroll offset only after the scroll view's first layout.
 */
package com.obtarix.android.manager.calendar.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.calendar.CalendarScrollView
import com.obtarix.android.manager.calendar.ICalendarView
import com.obtarix.android.manager.calendar.event.DummyEventView
import java.util.ArrayList
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class DayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        localDate : LocalDate? = null,
        initialScrollPos: Int,
        var editMode: Boolean = false,
        calendarView : ICalendarView? = null ) : RangeView(context, attrs, defStyleAttr, localDate) {

    /**
     * Set by JavaUtils.inject at the start of init. It is used only by scrollTo, and only in edit
     * mode.
     */
    lateinit var activityHelper: ActivityHelper
        @Inject set
    lateinit var crashData: CrashData
        @Inject set


    private val dayEventsView :DayEventsView
    private val scrollView: CalendarScrollView
    private val layoutWrapper: LinearLayout

    fun tag() = DayView::class.java.simpleName

    /**
     * Keeps no state of its own, so a listener set here lives on the scroll view and receives that
     * view's hour callbacks.
     */
    override var onScrollChangeListener: ((hour: Int) -> Unit)?
        get() = scrollView.onScrollChangeListener
        set(value) {
            scrollView.onScrollChangeListener = value
        }

    /**
     * A null height is ignored. RangeView.hourHeight calls this only when the value actually
     * changes.
     */
    override fun onHourHeightChanged(height: Float?) {
        height?.let{ dayEventsView.hourHeight = it}
    }

    override fun refreshDayMasks() {
        dayEventsView.refreshDayMasks()
    }

    /**
     * Jumps to the position with no animation. In edit mode activityHelper is then asked to update
     * its stored scroll Y.
     */
    override fun scrollTo(pos: Int) {
        scrollView.scrollY= pos
        if(editMode)
            activityHelper.updateCalendarScrollViewY()
    }

    override fun getScrollViewY(): Int {
        return scrollView.scrollY
    }

    /**
     * Builds a new one-element list on every call, so a caller that changes the list does not
     * change this view.
     */
    override fun getDayEventsView() : ArrayList<DayEventsView> {
        val list  = ArrayList<DayEventsView>()
        list.add(dayEventsView)
        return list
    }

    override fun refreshRangeView() {
        dayEventsView.refreshDayEventsView()
    }

    override fun resetDayEventsView() {
        dayEventsView.resetMasksAndBookings()
    }

    /**
     * Clears the existing events before observing again.
     */
    override fun refreshObserveBookingsFromLocalDb() {
        dayEventsView.clearEvents()
        dayEventsView.observeBookingsFromLocalDb()
    }

    override fun updateDayMasks() {
        dayEventsView.updateDayMasks()
    }

    override fun resetDayMasks() {
        dayEventsView.resetDayMasks()
    }

    /**
     * Setting the flag first means any scrollTo during the drag also notifies activityHelper.
     */
    override fun enterDragMode(bookingId: Long) {
        editMode = true
        dayEventsView.enterDragMode(bookingId)
    }

    override fun exitDragMode(bookingId: Long) {
        editMode = false
        dayEventsView.exitDragMode(bookingId)
    }

    override fun minuteTick() {
        dayEventsView.updateNowLine()
    }

    /**
     * The date is ignored because this view holds only one day.
     */
    override fun createDummyEvent(startTime: LocalTime, endTime: LocalTime, localDate: LocalDate) {
        dayEventsView.createDummyEvent(startTime, endTime)
    }

    /**
     * createDummyEvent must have run first, or the !! assertion throws.
     */
    override fun getDummyEventView(localDate: LocalDate): DummyEventView {
        return dayEventsView.dummyEventView!!
    }

    override fun removeDummyEventView(localDate: LocalDate){
        dayEventsView.removeView(dayEventsView.dummyEventView)
    }

    /**
     * Shuts down the event view before dropping the whole child hierarchy.
     */
    override fun exit() {
        dayEventsView.exit()
        removeAllViews()
    }

    /**
     * Injection runs first so the lateinit fields are set before anything can use them.
     */
    init {
        JavaUtils.inject(this)
        // A layout group skips its own drawing by default; this turns onDraw back on.
        setWillNotDraw(false)
        dayEventsView = DayEventsView(context,localDate = localDate, editMode = editMode, calendarView = calendarView)
        scrollView = CalendarScrollView(context)
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.addView(dayEventsView, RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT))
        layoutWrapper = LinearLayout(context)
        layoutWrapper.orientation = LinearLayout.VERTICAL
        // A height of 0 with weight 1 makes the scroll view fill all the wrapper's vertical space.
        layoutWrapper.addView(scrollView, LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                0,
                1f))
        addView(layoutWrapper, RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT))

        // Apply the initial scroll position once the scroll view has been laid out
        // Before layout the content has no size, so the offset waits for the first layout. A view
        // just built in this constructor has not been laid out, so the listener path runs.
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            this.scrollView.setScrollY(initialScrollPos)
        } else {
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int) {
                    // The listener removes itself, so only the first layout applies the starting
                    // offset and later layouts keep whatever scroll the user has made.
                    view.removeOnLayoutChangeListener(this)
                    this@DayView.scrollView.setScrollY(initialScrollPos)
                }
            })
        }
    }
}
