/*
 * Models one block on a day calendar, built either from a booking slot or from an external
 * availability entry, and works out where it is drawn. Each constructor parses the time strings,
 * marks whether the block crosses midnight relative to the selected day, creates its EventView,
 * then fills rect: setRect clamps the crossing side to the day's edge and spans the full width,
 * which setToLeft and setToRight can later halve. Booking-only members such as showAppointment and
 * splitHashCode need the booking constructor, since booking is lateinit. hashCode folds the shown
 * fields together, and equals compares only those hashes.
 */
package com.obtarix.android.manager.calendar.event

import android.content.Context
import android.graphics.Rect
import com.obtarix.android.base.flow.Flow
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingTimesModel
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel
import com.obtarix.android.manager.models.masks.AvailabilityModel
import com.obtarix.android.manager.screens.calendar.CalendarView
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class Event(var context: Context) {
    lateinit var availabilityModel: AvailabilityModel
    lateinit var booking: BookingModel
    @set:Inject
    lateinit var crashData: CrashData
    lateinit var eventView: EventView
    @set:Inject
    lateinit var flow: Flow
    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils
    lateinit var selectedDay: String
    var serviceName: String? = null
    @set:Inject
    lateinit var userDb: UserDb
    var overnight: String = OverNight[0]
    var alignment: String = OverNight[0]
    var rect: Rect = Rect()
    var bookingTime: BookingTimesModel? = null
    var localDateTime: LocalDateTime? = null
    var startDateTime: LocalDateTime? = null
    var endDateTime: LocalDateTime? = null
    var startTime: LocalTime? = null
    var endTime: LocalTime? = null
    var bufferStartTime: LocalTime? = null
    var externalCalendarIcon: Boolean = false
    var customerName: String? = null

    /**
     * Runs before either secondary constructor's body, so the injected jodaTimeUtils and crashData
     * are ready when the time strings are parsed.
     */
    init {
        JavaUtils.inject(this)
    }

    constructor(context: Context, booking: BookingModel, bookingTime: BookingTimesModel, selectedDay: String,
                hourHeight: Float) : this(context) {
        this.booking = booking
        this.bookingTime = bookingTime
        this.selectedDay = selectedDay
        // localDateTime keeps the overall start, while startTime and endTime are the slot's own
        // bounds; getDateTimeStr takes its date from the former.
        localDateTime = jodaTimeUtils.string2LocalDateTime(bookingTime.localoverallstarttime)
        startDateTime = jodaTimeUtils.string2LocalDateTime(bookingTime.localslotstarttime)
        endDateTime = jodaTimeUtils.string2LocalDateTime(bookingTime.localslotendtime)
        startTime = jodaTimeUtils.string2LocalTime(bookingTime.localslotstarttime)
        endTime = jodaTimeUtils.string2LocalTime(bookingTime.localslotendtime)
        crashData.crumb(tag(), "endTime:" + bookingTime.localslotendtime)
        // Left null when there is no post-buffer start, and hashCode then adds 0 for it.
        if (JavaUtils.isNotEmpty(bookingTime.localbufferpoststarttime)) {
            bufferStartTime = jodaTimeUtils.string2LocalTime(bookingTime.localbufferpoststarttime)
        }
        // Must run before setRect, which reads overnight to decide which end to clamp.
        checkOvernight(bookingTime, selectedDay)
        eventView = EventView(context, event = this)
        setRect(hourHeight)
    }

    constructor(context: Context, availabilityModel: AvailabilityModel, selectedDay: String,
                hourHeight: Float) : this(context) {
        this.availabilityModel = availabilityModel
        this.selectedDay = selectedDay
        // Events built here leave booking, bookingTime, startDateTime and endDateTime unset, so
        // booking members must not be used on them.
        externalCalendarIcon = true
        localDateTime = jodaTimeUtils.string2LocalDateTime(availabilityModel.localstarttime)
        startTime = jodaTimeUtils.string2LocalTime(availabilityModel.localstarttime)
        endTime = jodaTimeUtils.string2LocalTime(availabilityModel.localendtime)
        customerName = availabilityModel.description
        checkOvernight(availabilityModel, selectedDay)
        eventView = EventView(context, event = this)
        setRect(hourHeight)
    }

    private fun tag(): String {
        return Event::class.java.getSimpleName()
    }

    // Clamps overnight events to the shown day and computes the vertical bounds
    private fun setRect(hourHeight: Float) {
        // Example: a slot from 22:00 to 02:00 the next day, shown on its first day, becomes 22:00
        // to 23:59:59.999; shown on its second day it becomes 00:00 to 02:00.
        if (overnight == OverNight[1]) {
            endTime = LocalTime().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
                    .withMillisOfSecond(999)
        } else if (overnight == OverNight[2]) {
            startTime = LocalTime().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                    .withMillisOfSecond(0)
        }
        rect.top = CalendarUtils.localTimeToCoOrdinate(hourHeight, startTime!!).toInt()
        rect.bottom = CalendarUtils.localTimeToCoOrdinate(hourHeight, endTime!!).toInt()
        // Only the vertical bounds are set above; this resets the horizontal span to the full 0 to
        // 100.
        setToNone()
    }

    private fun checkOvernight(bookingTime: BookingTimesModel, selectedDay: String) {
        // Dates come from slotstarttime and slotendtime, while the constructor takes the times
        // from the local fields.
        val startDate = jodaTimeUtils.string2LocalDate(bookingTime.slotstarttime)
        val endDate = jodaTimeUtils.string2LocalDate(bookingTime.slotendtime)
        checkOvernight(startDate, endDate, selectedDay)
    }

    private fun checkOvernight(availabilityModel: AvailabilityModel, selectedDay: String) {
        val startDate = jodaTimeUtils.string2LocalDate(availabilityModel.starttime)
        val endDate = jodaTimeUtils.string2LocalDate(availabilityModel.endtime)
        checkOvernight(startDate, endDate, selectedDay)
    }

    private fun checkOvernight(localDateStart: LocalDate, localDateEnd: LocalDate, selectedDay: String) {
        // Only a change of date counts; if neither end's yyyyMMdd string equals selectedDay, as
        // for a middle day of a longer span, overnight stays None.
        if (localDateStart != localDateEnd) {
            if (localDateStart.toString("yyyyMMdd") == selectedDay) {
                overnight = OverNight[1]
            } else if (localDateEnd.toString("yyyyMMdd") == selectedDay) {
                overnight = OverNight[2]
            }
        }
    }

    fun setToNone() {
        rect.left = 0
        rect.right = eventWidth
        alignment = Alignment[0]
    }

    fun setToLeft() {
        rect.left = 0
        // With eventWidth 100, integer division puts the left half at 0 to 50 and the right half
        // at 50 to 100.
        rect.right = eventWidth / 2
        alignment = Alignment[1]
    }

    fun setToRight() {
        rect.left = eventWidth / 2
        rect.right = eventWidth
        alignment = Alignment[2]
    }

    fun splitHashCode(): Int {
        // Needs the booking constructor; combines the booking id with the shown day.
        return JavaUtils.splitHashCode(booking.id, selectedDay)
    }

    fun getDateTimeStr(): String {
        // For a SecondDay event the date moves back one day, and startTime is by now the 00:00 set
        // by setRect; the result is the formatted date, "T", the formatted start time and a
        // trailing "L".
        var date = LocalDate(localDateTime)
        if (overnight == OverNight[2]) {
            date = date.minusDays(1)
        }
        return ViewTimeUtils.simpleDateFormat.print(date) + "T" +
                ViewTimeUtils.simpleTimeFormat.print(startTime) + "L"
    }

    fun showAppointment() {
        // Pending and waitlist-reserved bookings open nothing.
        if (booking.status.id == BookingWithoutTimesModel.Status.PENDING || booking.status.id == BookingWithoutTimesModel.Status.WAITLIST_RESERVED) {
            return
        }
        val locationId = booking.locationid
        val staffId = userDb.currentStaffLocationId
        // Opens only when the booking's location equals the current staff location; a null
        // location never matches.
        if (locationId != null && locationId == staffId) {
            val dateTimeStr = getDateTimeStr()
            // The cast throws if the current Flow view is not a CalendarView.
            val calendarView = flow.currView as CalendarView
            calendarView.createAndLaunch(ShowAppointmentViewLogic(booking.id, dateTimeStr, splitHashCode()))
        }
    }

    private fun showRecurringIcon(): Boolean {
        return booking.isRecurring || booking.isSplitOff
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only hashCode values, so it depends on exactly the fields that
        // hashCode folds in.
        return other is Event && hashCode() == other.hashCode()
    }

    override fun toString(): String {
        // A null or empty name gives a string starting with " @ ".
        return (if (JavaUtils.isNotEmpty(customerName)) customerName else "") + " @ " + startTime
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 51 and adds the next field; null times add 0,
        // and the two name fields join only when non-empty.
        var result = (selectedDay.hashCode() + 51) * 51
        result = (result + (bufferStartTime?.hashCode() ?: 0)) * 51
        result = (result + (startTime?.hashCode() ?: 0)) * 51
        result += endTime?.hashCode() ?: 0
        if (JavaUtils.isNotEmpty(customerName)) {
            result = result * 51 + (customerName?.hashCode() ?: 0)
        }
        if (JavaUtils.isNotEmpty(serviceName)) {
            result = result * 51 + (serviceName?.hashCode() ?: 0)
        }
        // Availability events never set the lateinit booking, and reading it would throw, so their
        // hash stops here.
        if (!::booking.isInitialized) return result
        if (JavaUtils.isNotEmpty(booking.id)) {
            result = result * 51 + booking.id.toInt()
        }
        if (booking.isPaymentindicator) {
            // Fixed constants stand for the payment and recurring flags, so setting either flag
            // changes the hash.
            result = result * 51 + 221680297
        }
        if (showRecurringIcon()) {
            result = result * 51 + 1165749981
        }
        // Status always contributes, unlike the optional fields around it.
        result = result * 51 + booking.status.id.toInt()
        val spmemo = booking.spmemo
        if (JavaUtils.isNotEmpty(spmemo)) {
            result = result * 51 + spmemo.hashCode()
        }
        return result
    }

    companion object {
        // Whether the event spans midnight, and if so which of its two days is shown
        val OverNight = arrayOf("None", "FirstDay", "SecondDay")
        /**
         * Index 0 is full width, 1 the left half and 2 the right half, as set by setToNone,
         * setToLeft and setToRight.
         */
        val Alignment = arrayOf("None", "Left", "Right")
        val eventWidth = 100
    }
}
