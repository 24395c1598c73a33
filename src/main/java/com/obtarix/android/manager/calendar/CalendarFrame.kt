/*
 * Hosts the calendar screen. It inflates a layout holding an hours column, an hour scroll view and
 * an infinite view pager driven by the injected CalendarAdapter. One zoom level (hourHeight) and
 * one vertical scroll position are shared by the hours column and every page, and property
 * observers push each change to them. Pinch gestures change both values together, and pages built
 * by getRangeView report their own scrolling back. initCalendarFrame must run before the pager has
 * an adapter and registers for availability changes, which destroy undoes.
 */
package com.obtarix.android.manager.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.container.DayView
import com.obtarix.android.manager.calendar.container.RangeView
import com.obtarix.android.manager.calendar.container.WeekView
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.calendar.utils.InfiniteViewPager
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.screens.appointments.BookingDetails
import com.obtarix.android.manager.services.BookingService
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Observable
import java.util.Observer

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * View wrapper for composing the calendar elements.
 */
class CalendarFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.calendarViewStyle
) : FrameLayout(context, attrs, defStyleAttr), Observer {
    /**
     * Holds the booking fetches started by getBookings so that destroy can clear them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stored by initCalendarFrame; not read anywhere in this class.
     */
    private var localDateTime: LocalDateTime? = null

    /**
     * Set by enterDragMode and cleared by exitDragMode; while true, pinch zoom is ignored and
     * onDayChanged re-enters drag mode on the new page.
     */
    private var isDragging: Boolean = false
    /**
     * The booking passed to the adapter when drag mode is re-entered or exited.
     */
    private var bookingId: Long = 0

    private var tempHourHeight: Float = 0f
    private var tempScrollPos: Int = 0

    private var isZooming: Boolean = false

    @Inject
    lateinit var calendarAdapter: CalendarAdapter

    @Inject
    lateinit var userDb: UserDb

    @Inject
    lateinit var bookingService: BookingService

    @Inject
    lateinit var availabilitiesDb: AvailabilitiesDb

    @Inject
    lateinit var baseUtils: BaseUtils

    @Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var crashData: CrashData

    /**
     * Reference to the interface which will receive calendar action callbacks.
     */
    var calendarView: ICalendarView? = null

    /** current height of a 1-hour block */
    var hourHeight: Float by Delegates.vetoable(0f) { _, old, new ->
        when {
            // A bound of 0 means that side has no limit. With min 40 and max 200, a request for
            // 250 is rejected and the old height stays.
            hourHeightMin > 0 && new < hourHeightMin -> return@vetoable false
            hourHeightMax > 0 && new > hourHeightMax -> return@vetoable false
            old == new -> return@vetoable true
            else -> true
        }.also {
            // Runs only when the change is accepted, so a rejected zoom step leaves the hours
            // column and the pages untouched.
            if (it) {
                findViewById<HoursView>(R.id.hours).setHourHeight(new)

                // Invalidates the pages on the main thread, right away if already on it, so that
                // several pages are not redrawn inside the setter's own call frame.
                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
                    calendarAdapter.invalidatePages(new)
                }
            }
        }
    }

    /** min height of a 1-hour block */
    var hourHeightMin: Float by Delegates.observable(0f) { _, _, new ->
        if (new > 0 && hourHeight < new) {
            // Raising the minimum pulls a smaller current height up to it, and that assignment
            // goes through the vetoable check above.
            hourHeight = new
        }
    }

    /** max height of a 1-hour block */
    var hourHeightMax: Float by Delegates.observable(0f) { _, _, new ->
        if (new > 0 && hourHeight > new) {
            // Lowering the maximum pulls a larger current height down to it in the same way.
            hourHeight = new
        }
    }

    /** current scroll position */
    var scrollPosition: Int by Delegates.observable(0) { _, _, new ->
        findViewById<CalendarScrollView>(R.id.hoursScroll).scrollY = new
        // Moves the shared hours scroll view and then every page through the adapter, so all of
        // them stay on the same vertical offset.
        calendarAdapter.scrollTo(new)
    }

    /**
     * Fed every touch event in dispatchTouchEvent before the children see it.
     */
    private val scaleDetector: ScaleGestureDetector

    /**
     * The attribute height, kept so getRangeView can tell whether the user has zoomed since then.
     */
    private var defaultHourHeight: Float = 0f

    private var dividerHeight: Float = 0f

    init {
        // Inflation and injection must come before the attribute block, because the property
        // observers use views and the adapter.
        inflate(context, R.layout.view_calendar_redesign, this)
        JavaUtils.inject(this)

        context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, R.style.Calendar_CalendarViewStyle)
            .run {
                // The bounds are set before hourHeight so that the initial height is checked
                // against them. While hourHeight is still 0, setting a minimum first raises it to
                // that minimum.
                hourHeightMin = getDimension(R.styleable.CalendarView_hourHeightMin, 0f)
                hourHeightMax = getDimension(R.styleable.CalendarView_hourHeightMax, 0f)
                hourHeight = getDimension(R.styleable.CalendarView_hourHeight, 0f)
                defaultHourHeight = getDimension(R.styleable.CalendarView_hourHeight, 0f)
                dividerHeight = getDimension(R.styleable.CalendarView_dividerHeight, 0f)
                recycle()
            }

        // Anonymous listener with a single scale callback.
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector?): Boolean {
                if (detector == null) return false
                // Zooming is blocked during a drag so that the dragged block keeps its geometry.
                if (isDragging) return false

                // keep the time under the focus point in place while zooming
                val oldHeight = hourHeight
                // Example: focusY 200, scroll 400, height 100 gives an offset of 6 hours from the
                // top of the day.
                val focusHoursOffset = (detector.focusY + scrollPosition) / oldHeight
                // A span ratio of 1.5 makes the height 150. If the vetoable setter rejects the
                // value, the height stays 100.
                hourHeight *= detector.currentSpanY / detector.previousSpanY
                // With height 150 this gives 6*150-200 = 700, which puts hour 6 under the finger
                // again. After a rejected change it gives 400, so the scroll does not move.
                scrollPosition = (focusHoursOffset * hourHeight - detector.focusY).toInt()

                return true
            }
        })
    }

    fun tag() = CalendarFrame::class.java.simpleName

    /**
     * initialise the scrollable calendar
     * @param localDateTime - date and time to show in view
     * @param editMode - edit mode flag passed on to the adapter
     * @param calendarFirstLaunch - true scroll to current time
     */
    fun initCalendarFrame(localDateTime: LocalDateTime, editMode: Boolean, calendarFirstLaunch: Boolean) {
        this.localDateTime = localDateTime

        // On first launch, scrolls to the current time's coordinate at the current zoom, minus
        // 300, so the view starts a bit above that time.
        if (calendarFirstLaunch) scrollPosition =
            (CalendarUtils.localTimeToCoOrdinate(hourHeight, jodaTimeUtils.localDateTimeNow().toLocalTime())
                .toInt() - 300)

        // The adapter gets this frame so it can call back into getRangeView when it builds pages.
        calendarAdapter.initAdapter(editMode, findViewById(R.id.viewPager), this, localDateTime.toLocalDate())
        findViewById<InfiniteViewPager>(R.id.viewPager).adapter = calendarAdapter
        // listen for availability changes
        availabilitiesDb.addObserver(this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event, but the event is still passed on, so scrolling and
        // taps keep working during a pinch.
        scaleDetector.onTouchEvent(event)

        return super.dispatchTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        calendarView?.sizeChanged(92)
    }

    /**
     * Refresh the masks when the [AvailabilitiesDb] reports a changed date.
     */
    override fun update(observable: Observable?, arg: Any?) {
        // Reacts only to date notifications from AvailabilitiesDb. Any other observable or
        // argument is ignored.
        if (observable is AvailabilitiesDb && arg is LocalDate)
            calendarAdapter.processUpdateMasks()

    }

    fun getRangeViewScrollY() = calendarAdapter.getScrollY()

    /**
     * return the RangeView
     * @param editMode - edit mode flag passed on to the view
     * @param localDate - date to show in view
     */
    fun getRangeView(editMode: Boolean, localDate: LocalDate): RangeView =
        (if (appHelper.isLandscape()) WeekView(
            appHelper.appContext,
            scrollPos = scrollPosition,
            isAddingBooking = editMode,
            calendarView = calendarView,
            localDate = localDate
        ) else
            DayView(
                appHelper.appContext,
                initialScrollPos = scrollPosition,
                editMode = editMode,
                calendarView = calendarView,
                localDate = localDate

            )).apply {
            // Page scrolling writes back into scrollPosition, whose observer moves the hours
            // column and the other pages.
            onScrollChangeListener = { y -> this@CalendarFrame.scrollPosition = y }
            // Height and scroll can only be applied to a page that has been laid out. Otherwise
            // the work waits for the first layout.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // At the default zoom the page only refreshes. After a zoom, it is given the
                // frame's current height.
                if (this@CalendarFrame.hourHeight == defaultHourHeight) {
                    refreshRangeView()
                } else {
                    hourHeight = this@CalendarFrame.hourHeight
                }
                scrollTo(this@CalendarFrame.scrollPosition)
            } else {
                // One-shot listener that applies the same steps once layout finishes.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so that later layouts do not reset the page's height and
                        // scroll again.
                        v.removeOnLayoutChangeListener(this)
                        if (this@CalendarFrame.hourHeight == defaultHourHeight) {
                            refreshRangeView()
                        } else {
                            hourHeight = this@CalendarFrame.hourHeight
                        }

                        scrollTo(this@CalendarFrame.scrollPosition)
                    }
                })
            }

            // Replaced on each call, and it feeds the same shared scrollPosition as the pages do.
            this@CalendarFrame.findViewById<CalendarScrollView>(R.id.hoursScroll)
                .onScrollChangeListener = { y -> this@CalendarFrame.scrollPosition = y }
        }

    fun getCalendarPagerRect() = CalendarUtils.getViewRect(findViewById(R.id.viewPager))

    /**
     * forward the swipe refresh toggle to the [calendarView]
     */
    fun toggleCalendarSwipeRefreshLayout(enabled: Boolean) {
        calendarView?.toggleCalendarSwipeRefreshLayout(enabled)
    }

    /**
     * create a dummy event block on the current page.
     */
    fun createDummyEventView(startTime: LocalTime, bookingDetails: BookingDetails, localDate: LocalDate) =
        calendarAdapter.getCurrentPage()!!.createDummyEvent(startTime, bookingDetails, localDate)

    /**
     * remove the dummy event block from the current page.
     */
    fun removeDummyEventView(localDate: LocalDate) =
        calendarAdapter.getCurrentPage()!!.removeDummyEventView(localDate)

    /**
     * return the bundle of the dummy event from the current page
     */
    fun getDummyEventBundle(localDateTime: LocalDateTime, bookingDetails: BookingDetails, localDate: LocalDate) =
        calendarAdapter.getCurrentPage()!!.getDummyEventBundle(localDateTime, bookingDetails, localDate)

    /**
     * Returns the pager's current page, which may be null.
     */
    fun getRangeView() = calendarAdapter.getCurrentPage()

    fun onOrientationChanged(localDate: LocalDate) {
        when {
            appHelper.isLandscape() -> {
                isZooming = false
                tempHourHeight = hourHeight
                tempScrollPos = scrollPosition
            }
        }

        // The pager adapter is set again after the adapter updates for the orientation change, so
        // the pager rebuilds its pages.
        calendarAdapter.onOrientationChanged(localDate)
        findViewById<InfiniteViewPager>(R.id.viewPager).adapter = calendarAdapter
    }

    fun onDayChanged(localDate: LocalDate) {
        calendarView?.onDayChanged(localDate)

        if (isDragging)
            calendarAdapter.enterDragMode(bookingId)
    }

    /**
     * Landscape fetches 7 days per multiplier starting at the week's first day. Example:
     * multiplier 2 asks for 14 days. Portrait fetches multiplier days starting at localDate.
     */
    fun getBookings(localDate: LocalDate, multiplier: Int) {
        // a week per multiplier in landscape, a day otherwise
        val daysToAdd = (if (appHelper.isLandscape()) 7 else 1) * multiplier
        var startDate = localDate
        if (appHelper.isLandscape()) startDate = baseUtils.getFirstDayOfWeekFromLocalDate(localDate)
        disposables.add(
            bookingService.getBookingsFromBackend(
                userDb.currentStaffId,
                userDb.currentStaffLocationId,
                startDate,
                startDate.plusDays(daysToAdd)
            ).subscribeOn(Schedulers.io()).subscribe({ }, { error -> Log.w(tag(), error) })
        )
    }

    fun onMinuteTick() = calendarAdapter.onMinuteTick()

    /**
     * refresh both the bookings and the masks
     */
    fun refreshBookingsAndMasks() = calendarAdapter.refreshBookingsAndMasks()

    /**
     * refresh the bookings
     */
    fun refreshBookings() = calendarAdapter.refreshBookings()

    fun refreshDayBookings() {
        // Needs calendarView and its selected date to be set, and asks for one day in portrait or
        // one week in landscape.
        getBookings(calendarView!!.getSelectedDate()!!, 1)
    }

    /**
     * The booking id is kept so that a page change can put the new page into the same drag.
     */
    fun enterDragMode(bookingId: Long) {
        isDragging = true
        this.bookingId = bookingId
        calendarAdapter.enterDragMode(bookingId)
    }

    /**
     * Uses the id stored by enterDragMode, not a new argument.
     */
    fun exitDragMode() {
        isDragging = false
        calendarAdapter.exitDragMode(bookingId)
    }

    /**
     * cleanup the [CalendarFrame]: stop observing availabilities and destroy the adapter.
     */
    fun destroy() {
        // Unregisters before the adapter is destroyed, so a later availability change does not
        // reach a dead adapter.
        availabilitiesDb.deleteObserver(this)
        disposables.clear()
        calendarAdapter.destroy()
    }
}
