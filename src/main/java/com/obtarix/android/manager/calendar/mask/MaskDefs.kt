/*
 * Defines the status strings used by hour masks and converts between them and availability
 * purposes. Purpose ids collapse to a display status, a status maps back to a purpose string, and
 * a time maps to its half-hour slot in the day.
 */
package com.obtarix.android.manager.calendar.mask

import com.obtarix.android.manager.models.masks.AvailabilityModel
import org.joda.time.LocalDateTime

object MaskDefs {
    const val AWAY = "AWAY"
    const val BLOCK = "BLOCK"
    const val CLOSED = "CLOSED"
    const val EVENT = "EVENT"
    const val NEW = "NEW"
    const val OFFLINE = "OFFLINE"
    const val ONLINE = "ONLINE"
    const val WAITLIST = "WAITLIST"

    // Index of the half-hour slot within the day.
    internal fun getMasksIndex(fromTime: LocalDateTime): Int {
        // There are two slots per hour: 13:45 gives 26 + 1 = 27, and a day spans slots 0 to 47.
        return fromTime.hourOfDay * 2 + fromTime.minuteOfHour / 30
    }

    internal fun getStatusFromPurpose(purposeId: Int): String {
        // Any purpose id not listed here, including unknown ones, reads as ONLINE.
        return when (purposeId) {
            AvailabilityModel.MASK_PURPOSE_ID_CLOSED -> CLOSED
            AvailabilityModel.MASK_PURPOSE_ID_MASK, AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_OFFLINE -> OFFLINE
            AvailabilityModel.MASK_PURPOSE_ID_UNAVAILABILITY, AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE, AvailabilityModel.MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE_OVERRIDE -> AWAY
            else -> ONLINE
        }
    }

    fun getPurposeFromStatus(status: String): String? {
        // Only ONLINE, OFFLINE and AWAY map back to a purpose; CLOSED and the other statuses give
        // null.
        return when (status) {
            ONLINE -> "unmask"
            OFFLINE -> "resource-offline"
            AWAY -> "resource-unavailable-override"
            else -> null
        }
    }

    internal fun isUsed(avail: AvailabilityModel): Boolean {
        val purposeId = avail.purpose.id.toInt()
        return purposeId == AvailabilityModel.MASK_PURPOSE_ID_BUSINESS_HOURS || AvailabilityModel.calcPriority(purposeId) != -1
    }
}
