package com.obtarix.android.manager.calendar

import android.graphics.Rect
import android.os.Bundle
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Actions picked on the [ScreenTintPanel] over a tapped calendar slot or booking.
 */
interface ScreenTintCb {

    /** status is one of NEW, BLOCK, WAITLIST, AWAY, ONLINE, OFFLINE */
    fun onMaskEvent(localDate: LocalDate, localTime: LocalTime, status: String)

    /** move the booking eventId shown in dragRect */
    fun onDragEvent(dragRect: Rect, eventId: Long, bundle: Bundle)
}
