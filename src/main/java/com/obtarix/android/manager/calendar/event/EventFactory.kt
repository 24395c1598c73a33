/*
 * Builds calendar Event instances through two overloads, one from an availability model and one
 * from a booking plus one of its booking times, each passing the selected day and hour height
 * unchanged to Event's constructor.
 */
package com.obtarix.android.manager.calendar.event

import android.content.Context
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingTimesModel
import com.obtarix.android.manager.models.masks.AvailabilityModel

object EventFactory {
    fun createEvent(context: Context, availabilityModel: AvailabilityModel, selectedDay: String, hourHeight: Float): Event {
        return Event(context, availabilityModel, selectedDay, hourHeight)
    }

    /**
     * The booking and the booking time come in as separate arguments, so one booking can give one
     * Event for each booking time passed in.
     */
    fun createEvent(context: Context, booking: BookingModel, bookingTime: BookingTimesModel, selectedDay: String, hourHeight: Float): Event {
        return Event(context, booking, bookingTime, selectedDay, hourHeight)
    }


}
