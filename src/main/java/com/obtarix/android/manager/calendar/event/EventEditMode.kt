package com.obtarix.android.manager.calendar.event

import android.util.Log
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.base.utils.ViewTimeUtils.DayRelative
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.viewstates.duration.DurationDetails
import javax.inject.Inject
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Minutes
import org.joda.time.Period

/**
 * Times of slot 2 and the post-buffer are derived from tSlot1StartTime and durationDetails, so
 * moving slot 1 moves the whole event back to back.
 */
class EventEditMode(
        var tSlot1StartTime: LocalTime,
        var durationDetails: DurationDetails,
        var customerName: String,
        var serviceName: String,
        var bookingId: Long,
        val hourHeight: Float
) {

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var viewTimeUtils: ViewTimeUtils

    /**
     * Long.MIN_VALUE marks a coordinate with no slot behind it; ySlot2EndTime is compared against
     * it to tell whether slot 2 exists.
     */
    var ySlot1StartTime = Long.MIN_VALUE
    var ySlot1EndTime = Long.MIN_VALUE
    var ySlot2StartTime = Long.MIN_VALUE
    var ySlot2EndTime = Long.MIN_VALUE
    var yBufferStartTime = Long.MIN_VALUE
    var yBufferEndTime = Long.MIN_VALUE

    var editModeTextDuration1 = ""
    var editModeTextDuration2 = ""
    var tSlot1EndTime: LocalTime
    var tSlot2StartTime: LocalTime? = null
    var tSlot2EndTime: LocalTime? = null
    var tBufferStartTime: LocalTime? = null
    var tBufferEndTime: LocalTime? = null
    var editModeTextTime1: ViewTimeUtils.EditModeTextTime? = null
    var editModeTextTime2: ViewTimeUtils.EditModeTextTime? = null


    /* Hash of the split event; events with this hash are ignored
       when checking for double bookings */

    var splitEventHashCode = 0

    private var splitFromLocalDateTime: LocalDateTime? = null
    private var conflicted = false // Used to determine if there is clash

    /**
     * Set when checking doublebookings
     */
    private var numberOfClashes = 0


    /**
     * Injection runs first so orgInfoDb is ready. Slot 2 is computed before the buffer because the
     * buffer starts at getSlotEndTime(), which reads tSlot2EndTime.
     */
    init {
        JavaUtils.inject(this)
        tSlot1EndTime = tSlot1StartTime.plus(durationDetails.durationInPeriod)
        val seconddurationInPeriod = durationDetails.seconddurationInPeriod
        if (JavaUtils.isNotEmpty(seconddurationInPeriod)) {
            val availabledurationInPeriod = durationDetails.availabledurationInPeriod
            // Slot 2 starts after the available gap, or directly after slot 1. Example: slot 1
            // 10:00-10:30, 15 min gap, 20 min second part gives slot 2 10:45-11:05.
            tSlot2StartTime = if (JavaUtils.isNotEmpty(availabledurationInPeriod)) {
                tSlot1EndTime.plus(availabledurationInPeriod)
            } else {
                tSlot1EndTime
            }
            tSlot2EndTime = tSlot2StartTime!!.plus(seconddurationInPeriod)
        }

        val bufferpostdurationInPeriod = durationDetails.bufferpostdurationInPeriod
        if (JavaUtils.isNotEmpty(bufferpostdurationInPeriod)) {
            tBufferStartTime = getSlotEndTime()
            tBufferEndTime = tBufferStartTime!!.plus(bufferpostdurationInPeriod)
        }
        // Coordinates must follow the times, since they are computed from them.
        initYCoordsFromTime()

        editModeTextDuration1 = JavaUtils.getPeriodInString(getSlot1Period())
        editModeTextTime1 = ViewTimeUtils.EditModeTextTime(tSlot1StartTime, tSlot1EndTime, "12")
        editModeTextTime2 = null
        if (ySlot2EndTime != Long.MIN_VALUE) {
            editModeTextDuration2 = JavaUtils.getPeriodInString(getSlot2Period())
            editModeTextTime2 = ViewTimeUtils.EditModeTextTime(tSlot2StartTime, tSlot2EndTime, "12")
        }
    }


    /**
     * Helper for logger.
     */
    fun tag(): String {
        return EventEditMode::class.java.simpleName
    }


    ////////////////// Animation - Timing - Correct ////////////////////////////////////////////////

    /**
     * End time of the last slot: slot 2 if present, otherwise slot 1.
     *
     * @return - LocalTime
     */
    private fun getSlotEndTime(): LocalTime {
        return tSlot2EndTime ?: tSlot1EndTime
    }


    /** Update time Details for header after drag time
     * @param slotStartTime -Event Mode Header Start Time
     * @return - LocalTime End Time In Proportion and updated for the Slot
     */
    fun getSlotBufferEndTimeCorrected(slotStartTime: LocalTime): LocalTime? {
        if (tBufferEndTime == null) return null

        // Span from slot 1 start to buffer end, i.e. the whole event length. Example: 10:00 to
        // 11:15 is 75 min, so a header start of 10:05 gives 11:20 with seconds cleared.
        val minutesBetween = Minutes.minutesBetween(tSlot1StartTime, tBufferEndTime).getMinutes()
        return slotStartTime.plusMinutes(minutesBetween).withSecondOfMinute(0).withMillisOfSecond(0)
    }


    /**
     * Get the header proportions - Calculate time in proportion to time being shown in Calendar
     *
     * @return - Duration Object for Slot 1
     */
    fun getSlot1Period(): Period {
        // A slot crossing midnight has its end before its start. Moving the end to the next day
        // keeps the period positive. Example: 23:00-01:00 gives 2 hours instead of -22.
        return if (getRelativeToStartOfDay(tSlot1StartTime, tSlot1EndTime) == DayRelative.NEXT_DAY) {
            val datetimeStart = LocalDateTime().withFields(tSlot1StartTime)
            val datetimeEnd = LocalDateTime().withFields(tSlot1EndTime).plusDays(1)
            Period(datetimeStart, datetimeEnd).normalizedStandard()
        } else Period(tSlot1StartTime, tSlot1EndTime).normalizedStandard()
    }

    /**
     * Get the header proportions - Calculate time in proportion to time being shown in Calendar
     *
     * @return - Duration Object for Slot 2
     */
    fun getSlot2Period(): Period {
        return if (getRelativeToStartOfDay(tSlot2StartTime, tSlot2EndTime) == DayRelative.NEXT_DAY) {
            val datetimeStart = LocalDateTime().withFields(tSlot2StartTime)
            val datetimeEnd = LocalDateTime().withFields(tSlot2EndTime).plusDays(1)
            Period(datetimeStart, datetimeEnd).normalizedStandard()
        } else Period(tSlot2StartTime, tSlot2EndTime).normalizedStandard()
    }

    /**
     * Finds if time range ends on the same day or on the next day.
     *
     * @param localTimeFrom - LocalTime
     * @param localTimeTo   - LocalTime
     * @return - NEXT_DAY or SAME_DAY
     */
    private fun getRelativeToStartOfDay(localTimeFrom: LocalTime?, localTimeTo: LocalTime?): DayRelative {
        // Equal times count as SAME_DAY.
        return if (localTimeTo!!.isBefore(localTimeFrom)) {
            DayRelative.NEXT_DAY
        } else DayRelative.SAME_DAY
    }


    ////////////////// Animation - Position - Correct ///////////////////////////////////////////////////////
    /**
     * Initialise Y Coordinates from time. Each slot requires it's own Y Coordinates for view drawing
     * First Slot has Start Time and End Time, Buffer Post also has Start/ End Time
     * Second Slot has Second Slot, Start and End Time
     */
    private fun initYCoordsFromTime() {

        ySlot1StartTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tSlot1StartTime)
        ySlot1EndTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tSlot1EndTime)

        if (tSlot2StartTime != null) {
            ySlot2StartTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tSlot2StartTime)
            ySlot2EndTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tSlot2EndTime)
        } else {
            ySlot2StartTime = Long.MIN_VALUE
            ySlot2EndTime = Long.MIN_VALUE
        }

        if (tBufferStartTime != null) {
            yBufferStartTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tBufferStartTime)
            yBufferEndTime = CalendarUtils.localTimeToCoOrdinate(hourHeight, tBufferEndTime)
        } else {
            yBufferStartTime = Long.MIN_VALUE
            yBufferEndTime = Long.MIN_VALUE
        }
    }

    /**
     *  Update Event Mode Header View dragged Time
     */
    fun updateEditDragHeaderTexts() {
        editModeTextTime1 = CalendarUtils.roundToNearest5min(tSlot1StartTime, tSlot1EndTime, "12")
        if (ySlot2EndTime != Long.MIN_VALUE) {
            editModeTextTime2 = CalendarUtils.roundToNearest5min(tSlot2StartTime!!, tSlot2EndTime!!, "12")
        }
    }

    /**
     * Drag Slot1 - For the given (moved Y) = Update the whole Event based only on slot1 Time
     *
     * @param yMoved - Y Position changed after drag or resize
     */
    fun changeAllBasedOnSlot1Time(yMoved: Long) {
        // Order matters: times first, then coordinates from those times, then header texts.
        val newtSlot1StartTime = CalendarUtils.getLocalTimeFromY(yMoved, hourHeight)
        updateSlotTimes(newtSlot1StartTime)
        initYCoordsFromTime()
        updateEditDragHeaderTexts()
    }


    /**  Update Slot Times For SLot 1 Start According to rule:
     *
     * In calendar as we drag an object
     * The time labels to the left must update
     * and the next and buffer slot moves also
     * (following the rule that it is back to back)
     *
     * @param newtSlot1StartTime - New Start Time for Slot 1
     */
    private fun updateSlotTimes(newtSlot1StartTime: LocalTime) {

        tSlot1StartTime = newtSlot1StartTime
        tSlot1EndTime = newtSlot1StartTime.plus(durationDetails.durationInPeriod)

        // Slot 2 and buffer are only recomputed if they existed at construction; an absent part
        // stays null.
        if (tSlot2StartTime != null) {
            val seconddurationInPeriod = durationDetails.seconddurationInPeriod
            val availabledurationInPeriod = durationDetails.availabledurationInPeriod

            tSlot2StartTime = if (JavaUtils.isNotEmpty(availabledurationInPeriod)) {
                tSlot1EndTime.plus(availabledurationInPeriod)
            } else {
                tSlot1EndTime
            }

            tSlot2EndTime = tSlot2StartTime!!.plus(seconddurationInPeriod)
        }

        if (tBufferStartTime != null) {
            val bufferpostdurationInPeriod = durationDetails.bufferpostdurationInPeriod
            tBufferStartTime = getSlotEndTime()
            tBufferEndTime = tBufferStartTime!!.plus(bufferpostdurationInPeriod)
        }
    }


    /**
     * Double Booking Rules
     */
    fun clashesWithDoubleBookings(events: List<Event>): Boolean {
        if (JavaUtils.isEmpty(events)) return false

        // localTimeFrom comes from the header text. The end is the shifted buffer end if there is
        // a buffer, else slot 2 end, else slot 1 end.
        val localTimeFrom = editModeTextTime1!!.localTimeFrom
        val slotBufferEndTimeCorrected = if (tBufferEndTime != null) {
            getSlotBufferEndTimeCorrected(localTimeFrom)
        } else if (editModeTextTime2 != null) {
            editModeTextTime2!!.localTimeTo
        } else {
            editModeTextTime1!!.localTimeTo // End time = Currently Selected End Time
        }

        // Result is kept in conflicted so isDoubleBooking can tell overlaps that were tolerated
        // from a real clash.
        conflicted = clashesWithDoubleBookings(localTimeFrom, slotBufferEndTimeCorrected!!, events, bookingId)
        return conflicted
    }


    /**
     * Double booking rules
     *
     * @param startTime  Start time of the event
     * @param endTime    End time of the event
     * @param events     Events to check
     * @param ignoredBookingId Booking ID to ignore
     * @return True if time clashes with double booking times
     */
    private fun clashesWithDoubleBookings(startTime: LocalTime, endTime: LocalTime, events: List<Event>, ignoredBookingId: Long): Boolean {
        // Reset so the count only reflects the latest check.
        numberOfClashes = 0 //reset every time
        // With double booking enabled, one overlapping event is tolerated. A second overlap is
        // judged by alignment.
        val maxClashesAllowed: Int = if (orgInfoDb.serviceprovider.isDoublebookingenabled) 2 else 1

        var lastFoundEvent: Event? = null
        for (event in events) {
            // Time ranges overlap, the event is not the split clone and belongs to another booking
            if (endTime.isAfter(event.startTime)
                    && startTime.isBefore(event.endTime)
                    && event.splitHashCode() != splitEventHashCode
                    && (ignoredBookingId == 0L || event.booking.id != ignoredBookingId)) {
                numberOfClashes++

                if (numberOfClashes >= maxClashesAllowed) {

                    // Without double booking, the first overlap is a clash.
                    if (maxClashesAllowed == 1) {
                        return true
                    } else if (lastFoundEvent != null) {
                        val lastEventAlignment = lastFoundEvent.alignment
                        val currentEventAlignment = event.alignment
                        // A pair counts as a clash only when both alignments differ from
                        // alignMent[0] and from each other.
                        val isDoubleBooking = (lastEventAlignment != Event.Alignment[0]
                                && currentEventAlignment != Event.Alignment[0]
                                && lastEventAlignment != currentEventAlignment)

                        if (isDoubleBooking) {
                            // Two parts of the same split event are not reported as a clash; they
                            // are only logged.
                            if (lastFoundEvent.splitHashCode() == event.splitHashCode()) {
                                Log.i(tag(), "numberOfClashes: $numberOfClashes")
                            } else {
                                return true
                            }
                        }
                    }
                }
                lastFoundEvent = event
            }
        }
        return false
    }

    val chooserLocalTime: LocalTime? get() = if (editModeTextTime1 == null) null else editModeTextTime1!!.localTimeFrom

    /**
     * True when the last check counted overlaps but did not report a clash.
     */
    val isDoubleBooking: Boolean get() = numberOfClashes > 0 && !conflicted
}
