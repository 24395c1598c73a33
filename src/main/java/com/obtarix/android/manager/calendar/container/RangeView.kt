/*
 * An abstract base for calendar containers that show a range of days. Subclasses supply the
 * scrolling, mask, drag-mode and dummy-event operations. The base class keeps hourHeight and
 * reports only real changes to it through onHourHeightChanged. It also works out a dummy event's
 * end time from a booking's durations and packs the dummy event's position and booking details
 * into a Bundle. getDummyEventBundle reads the view that createDummyEvent made, so the create call
 * must come first.
 */
package com.obtarix.android.manager.calendar.container

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.calendar.event.DummyEventView
import com.obtarix.android.manager.calendar.utils.CalendarUtils
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.screens.appointments.BookingDetails
import java.util.ArrayList
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

abstract class RangeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var localDate : LocalDate? = null) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var orgInfoDb: OrgInfoDb
        @Inject set

    /**
     * The early return means repeated equal values trigger no callback; setting 60f twice calls
     * onHourHeightChanged once.
     */
    var hourHeight: Float = 0F
        set(value) {
            if (field == value) return
            field = value
            onHourHeightChanged(value)
        }

    protected abstract fun onHourHeightChanged(height: Float? = null)

    abstract fun getDayEventsView() :ArrayList<DayEventsView>

    abstract var onScrollChangeListener: ((hour: Int) -> Unit)?

    abstract fun refreshRangeView()

    abstract fun resetDayEventsView()

    abstract fun refreshObserveBookingsFromLocalDb()

    abstract fun updateDayMasks()

    abstract fun refreshDayMasks()

    abstract fun resetDayMasks()

    internal abstract fun scrollTo(pos: Int)

    abstract fun getScrollViewY() : Int

    abstract fun enterDragMode(bookingId: Long)

    abstract fun exitDragMode(bookingId: Long)

    abstract fun minuteTick()

    abstract fun createDummyEvent(startTime: LocalTime, endTime: LocalTime, localDate: LocalDate)

    abstract fun getDummyEventView(localDate: LocalDate) : DummyEventView

    abstract fun removeDummyEventView(localDate: LocalDate)

    abstract fun exit()

    /**
     * End time is the start plus the main duration. The available duration is added only when both
     * the second and the available durations are present, and the post buffer is added when
     * present. Example: 10:00 with 30, 15 and 10 minutes gives 10:55. Joda LocalTime wraps at
     * midnight, so 23:30 plus 60 minutes gives 00:30.
     */
    fun createDummyEvent(startTime: LocalTime, bookingDetails: BookingDetails, localDate: LocalDate) {
        var endTime = startTime.plus(bookingDetails.durationDetails.durationInPeriod)
        if (JavaUtils.isNotEmpty(bookingDetails.durationDetails.seconddurationInPeriod) && JavaUtils.isNotEmpty(bookingDetails.durationDetails.availabledurationInPeriod))
            endTime = endTime.plus(bookingDetails.durationDetails.availabledurationInPeriod)
        if (JavaUtils.isNotEmpty(bookingDetails.durationDetails.bufferpostdurationInPeriod))
            endTime = endTime.plus(bookingDetails.durationDetails.bufferpostdurationInPeriod)
        createDummyEvent(startTime,endTime,localDate)
    }

    /**
     * The dummy event's on-screen rectangle is stored under "maskRect".
     */
    fun getDummyEventBundle(localDateTime : LocalDateTime, bookingDetails: BookingDetails,localDate: LocalDate): Bundle {
        val bundle = Bundle()
        val dummyEvent = getDummyEventView(localDate)
        bundle.putParcelable("maskRect", CalendarUtils.getViewRect(dummyEvent))
        bundle.putLong("eventId", bookingDetails.bookingId)
        // The same date-time string is also stored under "eventLocalTime".
        bundle.putString("dateTimeStr",getDateTimeStr(localDateTime))
        //case for existed block
        if(bookingDetails.originalBooking!=null&&( JavaUtils.isEmpty(bookingDetails.originalBooking.email) && JavaUtils.isEmpty(bookingDetails.originalBooking.phone)) && JavaUtils.getServiceIdAsLong(bookingDetails.serviceId) <= 0)
            bundle.putString("customerName", "Blocked")
        else
            bundle.putString("customerName", bookingDetails.customerName)
        val serviceNamefromID = orgInfoDb.getServiceNameFromId(JavaUtils.getServiceIdAsLong(bookingDetails.serviceId))
        // An empty lookup result is stored as an empty string, so the key is always present.
        if(JavaUtils.isNotEmpty(serviceNamefromID))
            bundle.putString("serviceName", serviceNamefromID)
        else
            bundle.putString("serviceName", "")
        bundle.putString("selectedDay", ViewTimeUtils.getLocalDateFormatted(localDate))
        bundle.putString("eventLocalTime",getDateTimeStr(localDateTime) )
        return bundle
    }

    /**
     * Joins the date text, "T", the time text and a trailing "L"; the exact patterns come from
     * ViewTimeUtils.
     */
    private fun getDateTimeStr(localDateTime : LocalDateTime) : String{
        return ViewTimeUtils.simpleDateFormat.print(LocalDate(localDateTime)) + "T" + ViewTimeUtils.simpleTimeFormat.print(localDateTime) + "L"
    }
}
