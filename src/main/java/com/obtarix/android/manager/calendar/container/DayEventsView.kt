/*
 * Shows one calendar day as a RelativeLayout: two-hour mask rows, booking event views placed by
 * time, external calendar events, a now line and an optional dummy event. After the first layout
 * with a nonzero width it subscribes to the day's booking times from the local database. It turns
 * them into arranged Event objects and replaces the child event views only when the list changes.
 * Changing hourHeight re-lays out the masks, events and now line together. Drag mode greys all
 * events and hides the edited one, and exit() removes every child and disposes both subscriptions.
 */
package com.obtarix.android.manager.calendar.container

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.ICalendarView
import com.obtarix.android.manager.calendar.event.DummyEventView
import com.obtarix.android.manager.calendar.event.Event
import com.obtarix.android.manager.calendar.event.EventFactory
import com.obtarix.android.manager.calendar.event.EventsArranger
import com.obtarix.android.manager.calendar.mask.DayMasks
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingTimesModel
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel
import com.obtarix.android.manager.services.BookingService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class DayEventsView
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, private val defStyleAttr: Int = R.attr.dayEventsViewStyle, private val defStyleRes: Int = R.style.Calendar_DayEventsViewStyle, var localDate: LocalDate? = null, var editMode: Boolean = false, var calendarView: ICalendarView? = null) : RelativeLayout(context, attrs, defStyleAttr) {

    // Holds the updateDayMasks subscriptions and is disposed in exit().
    private val disposables = CompositeDisposable()
    // Each event's view is a child of this layout; saveBookingsForDay replaces the whole list and
    // its views together.
    var events = mutableListOf<Event>()
        private set
    private var externalCalendarEvents = mutableListOf<Event>()
    // Assigning a drawable also sets dividerHeight to its intrinsic height, or 0 when it is null.
    internal var divider: Drawable? by Delegates.observable<Drawable?>(null, {_, _, new -> this.dividerHeight = new?.intrinsicHeight ?: 0 })
        private set
    internal var dividerHeight = 0
    // Pixel height of one hour, read from the style in init; 0 when the attribute is absent.
    private var _hourHeight = 0f
    // A value of 0 for hourHeightMin or hourHeightMax means that side is unbounded, because takeIf
    // turns it into a null bound for coerceIn.
    private var hourHeightMin = 0f
    private var hourHeightMax = 0f
    // Kept apart from disposables so observeBookingsFromLocalDb can drop only this one
    // subscription before it resubscribes.
    private var dispObserveBookingTimesForDay: Disposable? = null
    // Set once, so the database observation starts on the first layout with a real width and not
    // again.
    private var isViewCreated = false
    var dummyEventView: DummyEventView? = null
    // Booking id hidden while dragging; 0 means no drag.
    private var editEventId = 0L

    @set:Inject
    lateinit var bookingService: BookingService

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @set:Inject
    lateinit var crashData: CrashData

    @set:Inject
    lateinit var userDb: UserDb

    @set:Inject
    lateinit var eventsArranger: EventsArranger

    internal var dayMasks: DayMasks
    var nowline: RelativeLayout

    var hourHeight: Float
        get() = _hourHeight
        set(newHourHeight) {
            // Clamps the value to the bounds that are set: with min 40 and max 0, 30 becomes 40
            // and any larger value stays as it is.
            var newHourHeight = newHourHeight
            newHourHeight =
                newHourHeight.coerceIn(hourHeightMin.takeIf { it > 0 },hourHeightMax.takeIf { it > 0 })

            // An unchanged height returns early and skips the full re-layout.
            if (_hourHeight == newHourHeight) return
            this._hourHeight = newHourHeight
            refreshDayEventsView()
            updateNowLine()
        }

    init {
        // Injection must come first, because updateNowLine at the end of init already uses
        // jodaTimeUtils.
        JavaUtils.inject(this)
        // ViewGroups skip drawing by default, so this lets the layout draw itself.
        setWillNotDraw(false)
        View.inflate(context, R.layout.dayeventstwohoursview, this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DayEventsView, defStyleAttr, defStyleRes)
        _hourHeight = array.getDimension(R.styleable.DayEventsView_hourHeight, 0f)
        hourHeightMin = array.getDimension(R.styleable.DayEventsView_hourHeightMin, 0f)
        hourHeightMax = array.getDimension(R.styleable.DayEventsView_hourHeightMax, 0f)
        array.recycle()

        divider = ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_textfield)

        // localDate must be passed to the constructor, or the !! throws during construction.
        dayMasks = DayMasks(context, localDate!!)
        dayMasks.initDayMasks(this)
        dayMasks.updateLocaleDate()
        dayMasks.resetMasks()

        // The now line is added after the masks, so it sits above them. updateNowLine then places
        // or hides it.
        nowline = NowLine(context)
        addView(nowline, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        updateNowLine()
    }

    fun tag(): String = DayEventsView::class.java.simpleName

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // refreshEvents sizes events from width, so loading waits until width is nonzero.
        if (!isViewCreated && width > 0) {
            isViewCreated = true
            observeBookingsFromLocalDb()
        }
    }

    fun resetMasksAndBookings() {
        clearEvents()
        dayMasks.resetMasks()
    }

    fun resetDayMasks() {
        dayMasks.resetMasks()
    }

    // Layout params are changed in place, so requestLayout is needed to apply them.
    fun refreshDayEventsView() {
        refreshDayMasks()
        refreshExternalCalendarEvents()
        refreshEvents()
        requestLayout()
    }

    fun updateDayMasks() {
        // Masks are computed on the io scheduler. The result arrives on the UI thread, where the
        // old external event views are removed before the new list is stored.
        disposables.add(dayMasks.updateMasks(hourHeight)
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe({externalCalendarEvents ->
                clearExternalCalendarEvents()
                this.externalCalendarEvents = externalCalendarEvents.toMutableList()
                // Main.immediate runs the block at once when already on the main thread, so the
                // new views are added and positioned in the same pass.
                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
                    for (v in dayMasks.masks) {
                        v.invalidate()
                    }

                    for (v in externalCalendarEvents) {
                        addView(v.eventView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    }

                    refreshExternalCalendarEvents()
                    refreshEvents()
                    updateNowLine()
                }
            }, {ex -> OnErrorConsumer.showNoError(ex)
            })
        )
    }

    fun updateNowLine() {
        val now = jodaTimeUtils.localDateTimeNow()
        // The line shows only when localDate is today. Its top margin is the current time
        // converted with the same hourHeight as the events.
        if (now.toLocalDate() != localDate) {
            nowline.visibility = View.GONE
        } else {
            nowline.visibility = View.VISIBLE
            val lp = nowline.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = CalendarUtils.localTimeToCoOrdinate(hourHeight, now.toLocalTime()).toInt()
            nowline.layoutParams = lp
            // Keeps the line above event views, which refreshEvents also brings to the front.
            nowline.bringToFront()
        }
    }

    // Mask i spans 2*hourHeight*i to 2*hourHeight*(i+1). Both ends are truncated before
    // subtracting so the rows add up without drift. With hourHeight 30.25, h is 60.5: row 0 gets 0
    // to 60, height 60, and row 1 gets 60 to 121, height 61.
    fun refreshDayMasks() {
        // each mask covers two hours
        val h = _hourHeight * 2
        var i = 0
        val masksCount = dayMasks.masks.size
        while (i < masksCount) {
            val y_top: Float
            val y_bot: Float
            if (i == 0) {
                y_top = 0f
                y_bot = h
            } else {
                y_top = h * i
                y_bot = y_top + h
            }
            val v = dayMasks.masks[i]
            val maskParams = v.layoutParams as RelativeLayout.LayoutParams
            maskParams.height = y_bot.toInt() - y_top.toInt()
            v.invalidate()
            i++
        }
    }

    internal fun refreshExternalCalendarEvents() {
        for (e in externalCalendarEvents) {

            val rlp = e.eventView.layoutParams as RelativeLayout.LayoutParams
            // startTime and endTime must be non-null. Subtracting 4 leaves a 4px gap below each
            // block.
            rlp.topMargin = CalendarUtils.localTimeToCoOrdinate(hourHeight, e.startTime!!).toInt()
            rlp.height = CalendarUtils.localTimeToCoOrdinate(hourHeight, e.endTime!!).toInt() - rlp.topMargin - 4
            e.eventView.layoutParams = rlp
        }
    }

    internal fun refreshEvents() {
        // Fills the same layout params as refreshExternalCalendarEvents, then sets width from the
        // event's alignment.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
            for (e in events) {
                val rlp = e.eventView.layoutParams as RelativeLayout.LayoutParams
                rlp.topMargin = CalendarUtils.localTimeToCoOrdinate(hourHeight, e.startTime!!).toInt()
                rlp.height = CalendarUtils.localTimeToCoOrdinate(hourHeight, e.endTime!!).toInt() - rlp.topMargin - 4
                val height = rlp.height
                // With width 404: Alignment[0] gets 400. Alignment[1] gets 200 on the left.
                // Alignment[2] gets 200 with leftMargin 204, so it sits on the right with a 4px
                // gap.
                if (e.alignment == Event.Alignment[0]) {
                    rlp.width = width - 4
                } else if (e.alignment == Event.Alignment[1]) {
                    rlp.width = (width - 4) / 2
                } else if (e.alignment == Event.Alignment[2]) {
                    rlp.width = (width - 4) / 2
                    rlp.leftMargin = rlp.width + 4
                }
                e.eventView.bringToFront()
                e.eventView.layoutParams = rlp
                e.eventView.updateBufferSlot(hourHeight, height)


                // Reapplies the drag styling, so events loaded while dragging are also greyed, and
                // the edited booking stays hidden.
                if (editMode) {

                    e.eventView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1t))
                    if (e.booking.id == editEventId) {
                        e.eventView.visibility = View.GONE
                    }

                }
            }
            updateNowLine()
        }
    }

    fun createDummyEvent(startTime: LocalTime, endTime: LocalTime) {
        // Each call builds a new DummyEventView and assigns it to dummyEventView. Its gap below is
        // 2px, where events use 4px.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
            dummyEventView = DummyEventView(context)
            addView(dummyEventView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val rlp = dummyEventView!!.layoutParams as RelativeLayout.LayoutParams
            rlp.topMargin = CalendarUtils.localTimeToCoOrdinate(hourHeight, startTime).toInt()
            rlp.height = CalendarUtils.localTimeToCoOrdinate(hourHeight, endTime).toInt() - rlp.topMargin - 2
            dummyEventView!!.layoutParams = rlp
        }
    }

    fun enterDragMode(bookingId: Long) {
        editMode = true
        editEventId = bookingId
        // hide the dragged event and add grey background to all events
        for (e in events) {
            if (e.booking.id == bookingId) {
                e.eventView.visibility = View.GONE
            }
            e.eventView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray1t))
        }
    }

    fun exitDragMode(bookingId: Long) {
        editMode = false
        editEventId = 0
        for (e in events) {
            if (e.booking.id == bookingId) {
                e.eventView.visibility = View.VISIBLE
            }
            // updateServiceColor runs on every event to replace the grey background set in drag
            // mode.
            e.eventView.updateServiceColor()
        }
    }

    fun exit() {
        // This removes every child, including the masks and the now line, so the view cannot be
        // reused after this.
        removeAllViews()
        dayMasks.masks.clear()
        events.clear()
        externalCalendarEvents.clear()

        JavaUtils.dispose(dispObserveBookingTimesForDay)
        JavaUtils.disposeAll(disposables)
    }

    fun clearEvents() {
        for (e in events) {
            removeView(e.eventView)
        }
        events.clear()
    }

    private fun clearExternalCalendarEvents() {
        for (e in externalCalendarEvents) {
            removeView(e.eventView)
        }
        externalCalendarEvents.clear()
    }

    /////////////////////////////////////////////////////
    //      from request booking times service
    /////////////////////////////////////////////////////

    fun observeBookingsFromLocalDb() {
        // Disposes the previous subscription, so at most one booking observation is live.
        JavaUtils.dispose(dispObserveBookingTimesForDay)

        val staffId = userDb.getCurrentStaffId()
        val selectedDay = ViewTimeUtils.getLocalDateFormatted(localDate)
        // Keeps the first eight characters of the formatted day and appends % to form the prefix
        // pattern passed to observeBookingTimesForDay.
        val likeday = selectedDay.substring(0, 8) + "%"
        // throttleLast emits at most the latest list per 500 ms. The map runs off the main thread,
        // which lets its blocking database reads work there. The filter drops lists equal to the
        // current events, so the views are not rebuilt.
        dispObserveBookingTimesForDay = bookingService.observeBookingTimesForDay(staffId, likeday)
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .map { bookings -> getEventsFromBookings(bookings, selectedDay) }
            .filter { !isIdentical(events, it) }
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe({ events -> saveBookingsForDay(events) }, { ex -> OnErrorConsumer.showNoError(ex) })
    }

    private fun saveBookingsForDay(newEvents: List<Event>) {
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main.immediate) {
            clearEvents()
            events = newEvents.toMutableList()
            crashData.crumb(tag(), "saveBookingsForDay, events size:" + events.size + " localdate:" + localDate)
            for (e in events) {
                addView(e.eventView, RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }

            refreshEvents()
            // calendarView must be set by this point, or the !! throws after the events are shown.
            calendarView!!.onLoaded()
        }

    }

    private fun isIdentical(events1: List<Event>, events2: List<Event>): Boolean {
        // If either list is empty the result is false, so an empty result always passes the filter
        // and triggers a rebuild and onLoaded.
        if (JavaUtils.isEmpty(events1) || JavaUtils.isEmpty(events2) || events1.size != events2.size) {
            return false
        }
        for (i in events1.indices) {
            // Comparison is by position, so the same events in a different order count as changed.
            if (events1[i] != events2[i]) {
                return false
            }
        }
        return true
    }

    private fun getEventsFromBookings(bookings: List<BookingTimesModel>, selectedDay: String): MutableList<Event> {
        val events = filterBookingsToEvents(bookings, selectedDay)
        if (JavaUtils.isNotEmpty(events)) {
            // rearrangeRects gets a copy of the list. Only changes it makes to the Event objects
            // themselves reach the returned list.
            eventsArranger.rearrangeRects(events.toMutableList(), 0)
        }
        return events
    }

    private fun filterBookingsToEvents(bookingTimes: List<BookingTimesModel>, selectedDay: String): MutableList<Event> {
        val events = mutableListOf<Event>()
        if (JavaUtils.isEmpty(bookingTimes)) return events
        for (bookingTime in bookingTimes) {
            // blockingGet waits for each booking in turn. Missing or invalid bookings are skipped.
            val booking: BookingModel? = bookingService.getBookingFromDb(bookingTime.bookingid).blockingGet()

            if (booking == null || booking.isInvalid) continue
            val bookingStatus = booking.status.id
            // Only the statuses listed here produce events; any other status is dropped.
            if (bookingStatus == BookingWithoutTimesModel.Status.PENDING || bookingStatus == BookingWithoutTimesModel.Status.NEW || bookingStatus == BookingWithoutTimesModel.Status.ACKNOWLEDGED || bookingStatus == BookingWithoutTimesModel.Status.COMPLETED || bookingStatus == BookingWithoutTimesModel.Status.NOSHOW || bookingStatus == BookingWithoutTimesModel.Status.WAITLIST_RESERVED) {
                val exclusionDates = getExclusionDates(booking)
                val localslotstarttime = bookingTime.localslotstarttime
                val localslotendtime = bookingTime.localslotendtime
                // A recurring occurrence is skipped when its slot start string exactly matches one
                // of the booking's exclusion dates.
                if (JavaUtils.isNotEmpty(exclusionDates) && exclusionDates.contains(localslotstarttime)) {
                    continue
                }
                // && binds tighter than ||. A slot is kept if it starts on selectedDay, or if it
                // ends on selectedDay and endsAtPreviousMidnight is false.
                if (localslotstarttime.startsWith(selectedDay) || localslotendtime.startsWith(selectedDay) && !endsAtPreviousMidnight(localslotendtime)) {
                    events.add(EventFactory.createEvent(context, booking, bookingTime, selectedDay, hourHeight))
                }
            }
        }
        return events
    }

    private fun endsAtPreviousMidnight(localslotendtime: String): Boolean {
        // Strings that are empty or shorter than 16 characters give false. Otherwise the result is
        // true only when characters 9 to 14 are all zeros.
        return if (JavaUtils.isEmpty(localslotendtime) || localslotendtime.length < 16) false else localslotendtime.substring(9, 15) == "000000"
    }

    private fun getExclusionDates(booking: BookingModel): ArrayList<String> {
        // Returns an empty list when the booking has no recurrence or no exclusion dates.
        val exclusionDates = ArrayList<String>()
        if (booking.recurrence != null) {
            val excldates = booking.recurrence!!.exclusiondates
            if (JavaUtils.isNotEmpty(excldates)) {
                for (e in excldates!!) exclusionDates.add(e)
            }
        }
        return exclusionDates
    }

}
