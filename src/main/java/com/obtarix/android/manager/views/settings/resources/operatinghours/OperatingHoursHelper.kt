/*
 * Builds one day of operating hours as 48 half-hour cards, from 00:00 to 23:30. getOperatingHours
 * marks the location's hours for the given day ONLINE and records their start and end. It then
 * lays that day's staff availabilities over them. Last, it turns each slot into an
 * OperatingHoursCardVO and flags with "showClosed" every slot outside that window, or every slot
 * of a closed day. updateStaffHours edits one ordered slot map in place, stepping from a start key
 * through addHours as many times as durationMap gives. The map and the two time fields belong to
 * the instance and are not reset between calls.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.os.Bundle
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel
import com.obtarix.android.manager.models.organization.LocationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Same value as the purpose id that getOperatingHours turns into OFFLINE slots.
 */
private const val MASK_PURPOSE_ID_MASK: Long = 5L

/**
 * Same values as the purpose ids that getOperatingHours turns into AWAY and ONLINE slots, in that
 * order.
 */
private const val MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE: Long = 29L
private const val MASK_PURPOSE_ID_RESOURCE_ONLINE: Long = 30L

class OperatingHoursHelper {

    /**
     * Keys are the 48 half-hour starts in "HH:mm:ss", inserted in time order, which the
     * LinkedHashMap keeps for the card list. Every slot starts CLOSED. The Bundle's "time" is the
     * row label, and half-hour labels contain ".30", which ResourceAwayViewHolder checks to hide
     * them.
     */
    private var businessHoursMap = object :
        LinkedHashMap<String, BusinessHour>() {
        init {
            put(
                "00:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "12am") })
            )
            put(
                "00:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "12.30am") })
            )
            put(
                "01:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "1am") })
            )
            put(
                "01:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "1.30am") })
            )
            put(
                "02:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "2am") })
            )
            put(
                "02:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "2.30am") })
            )
            put(
                "03:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "3am") })
            )
            put(
                "03:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "3.30am") })
            )
            put(
                "04:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "4am") })
            )
            put(
                "04:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "4.30am") })
            )
            put(
                "05:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "5am") })
            )
            put(
                "05:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "5.30am") })
            )
            put(
                "06:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "6am") })
            )
            put(
                "06:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "6.30am") })
            )
            put(
                "07:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "7am") })
            )
            put(
                "07:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "7.30am") })
            )
            put(
                "08:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "8am") })
            )
            put(
                "08:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "8.30am") })
            )
            put(
                "09:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "9am") })
            )
            put(
                "09:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "9.30am") })
            )
            put(
                "10:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "10am") })
            )
            put(
                "10:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "10.30am") })
            )
            put(
                "11:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "11am") })
            )
            put(
                "11:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "11.30am") })
            )
            put(
                "12:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "12pm") })
            )
            put(
                "12:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "12.30pm") })
            )
            put(
                "13:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "1pm") })
            )
            put(
                "13:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "1.30pm") })
            )
            put(
                "14:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "2pm") })
            )
            put(
                "14:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "2.30pm") })
            )
            put(
                "15:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "3pm") })
            )
            put(
                "15:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "3.30pm") })
            )
            put(
                "16:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "4pm") })
            )
            put(
                "16:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "4.30pm") })
            )
            put(
                "17:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "5pm") })
            )
            put(
                "17:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "5.30pm") })
            )
            put(
                "18:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "6pm") })
            )
            put(
                "18:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "6.30pm") })
            )
            put(
                "19:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "7pm") })
            )
            put(
                "19:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "7.30pm") })
            )
            put(
                "20:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "8pm") })
            )
            put(
                "20:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "8.30pm") })
            )
            put(
                "21:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "9pm") })
            )
            put(
                "21:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "9.30pm") })
            )
            put(
                "22:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "10pm") })
            )
            put(
                "22:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "10.30pm") })
            )
            put(
                "23:00:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "11pm") })
            )
            put(
                "23:30:00",
                BusinessHour(CardType.CLOSED, Bundle().apply { putString("time", "11.30pm") })
            )
        }
    }

    /** Number of 30-minute slots for each duration. */
    private val durationMap = object : HashMap<String, Int>() {
        // Only whole hours up to 24, PT30M and P1D are listed; updateStaffHours derives "PTnH30M"
        // values from the whole-hour entry. For example, "PT3H" gives 6 slots, 09:00 through
        // 11:30.
        init {
            put("PT30M", 1)
            put("PT1H", 2)
            put("PT2H", 4)
            put("PT3H", 6)
            put("PT4H", 8)
            put("PT5H", 10)
            put("PT6H", 12)
            put("PT7H", 14)
            put("PT8H", 16)
            put("PT9H", 18)
            put("PT10H", 20)
            put("PT11H", 22)
            put("PT12H", 24)
            put("PT13H", 26)
            put("PT14H", 28)
            put("PT15H", 30)
            put("PT16H", 32)
            put("PT17H", 34)
            put("PT18H", 36)
            put("PT19H", 38)
            put("PT20H", 40)
            put("PT21H", 42)
            put("PT22H", 44)
            put("PT23H", 46)
            put("PT24H", 48)
            put("P1D", 48)
        }
    }

    /** Business Start and End time. */
    var businessStartTime = "00:00:00"
    /**
     * updateStaffHours with updateEnd replaces the default end with the first slot after the
     * location's span. If no location entry matches the day, both fields keep their previous
     * values.
     */
    var businessEndTime = "24:00:00"

    /**
     * Returns the cards in slot order for dayOfWeek, matched against each entry's dayofweek. Staff
     * entries run after the location entry, so they win where the two overlap; a null
     * staffAvailabilitiesModel leaves only the location's hours. Each card wraps the slot's own
     * Bundle, so later changes to a card's bundle also change the map.
     */
    fun getOperatingHours(
        dayOfWeek: Int, location: LocationViewModel,
        staffAvailabilitiesModel: AvailabilitiesModel?
    ): List<OperatingHoursCardVO> {
        val operatingHoursCardArray = mutableListOf<OperatingHoursCardVO>()
        // Stays false for an empty location.businessHours list, and ends true only when the list
        // has entries and none of them matches dayOfWeek.
        var isDayClosed = false

        // Process location availability...
        for (model in location.businessHours) {
            // Only the first entry for the day counts, because the break skips the rest. A
            // non-matching entry sets isDayClosed to true, and a later match sets it back to
            // false.
            if (model.dayofweek == dayOfWeek) {
                model.let {
                    businessStartTime = it.starttime
                    // Marks the location's span ONLINE over the CLOSED slots and, with updateEnd,
                    // stores its end. For example, starttime "09:00:00" with "PT8H" marks 09:00
                    // through 16:30.
                    updateStaffHours(CardType.ONLINE, it.starttime, it.duration, true)
                }
                isDayClosed = false
                break
            }
            isDayClosed = true
        }

        // Process staff availability...
        staffAvailabilitiesModel?.let {
            for (model in it.availabilities) {
                // Entries are applied in list order, so where two cover the same slot the later
                // one's type stays.
                if (model.dayofweek == dayOfWeek) {
                    // Other purpose ids change nothing. Staff entries never move businessEndTime,
                    // so slots they mark outside the location's window still get "showClosed".
                    when (model.purpose.id) {
                        5L ->     // offline.
                            updateStaffHours(CardType.OFFLINE, model.starttime, model.duration)
                        29L ->    // away.
                            updateStaffHours(CardType.AWAY, model.starttime, model.duration)
                        30L ->    // online.
                            updateStaffHours(CardType.ONLINE, model.starttime, model.duration)
                    }
                }
            }
        }

        // Assign cards for each time slot...
        businessHoursMap.forEach { (k, v) ->
            // Add showClosed flag.
            if (compareTimeWithBusinessHours(k) || isDayClosed)
                // A slot is flagged whatever its card type. The flag is only ever set to true,
                // never cleared, so a slot flagged in an earlier call stays flagged.
                v.bundle.putBoolean("showClosed", true)
            // NONE, the only type not listed, falls to the else branch and shows as a CLOSED card,
            // while the slot's own cardType stays NONE.
            when (v.cardType) {
                CardType.ONLINE ->
                    operatingHoursCardArray.add(OperatingHoursCardVO(CardType.ONLINE, v.bundle))
                CardType.OFFLINE ->
                    operatingHoursCardArray.add(OperatingHoursCardVO(CardType.OFFLINE, v.bundle))
                CardType.AWAY ->
                    operatingHoursCardArray.add(OperatingHoursCardVO(CardType.AWAY, v.bundle))
                CardType.CLOSED ->
                    operatingHoursCardArray.add(OperatingHoursCardVO(CardType.CLOSED, v.bundle))
                else ->
                    operatingHoursCardArray.add(OperatingHoursCardVO(CardType.CLOSED, v.bundle))
            }
        }

        return operatingHoursCardArray
    }

    /**
     * Updates businessHoursMap, assigning cardType to time slot based upon the specified start time and duration.
     *
     * @param cardType The card type.
     * @param startTime The start time of the time slot.
     * @param duration The duration.
     * @param updateEnd TRUE to update businessEndTime based upon manipulated time.
     */
    private fun updateStaffHours(cardType: CardType, startTime: String, duration: String,
                                 updateEnd: Boolean = false) {
        // The exact key is tried first. Otherwise the last three characters are dropped and one
        // slot is added: "PT2H30M" is not a key, "PT2H" gives 4, so interval is 5. A duration that
        // matches neither way leaves interval null, so the !! below throws. A string shorter than
        // three characters throws in substring.
        var interval = durationMap[duration] ?:
                durationMap[duration.substring(0, duration.count() - 3)]?.let {
                    // A trailing half hour (e.g. PT1H30M) adds one slot.
                    it + 1
                }
        var time = startTime
        for (i in 0..< interval!!) {
            // A start time off the half-hour grid, such as "09:15:00", matches no key at any step,
            // so nothing is marked.
            businessHoursMap[time]?.let {
                it.cardType = cardType
            }

            // addHours wraps "23:30:00" to "00:00:00", so a span past midnight goes on marking the
            // early slots of the same day.
            time = addHours(time)
        }
        // Comparing the strings gives time order because both are zero-padded HH:mm:ss. When
        // updateEnd is false, businessEndTime is left untouched.
        if (updateEnd)
            // The end is the first slot after the span: start "09:00:00" with "PT8H" marks 16
            // slots and stores "17:00:00". A span reaching or passing midnight wraps, so it
            // stores "24:00:00", the end of the day.
            businessEndTime = if (time > startTime) time else "24:00:00"
    }

    /**
     * Adds 30 minutes: "09:30:00" gives "10:00:00", and "23:30:00" gives "00:00:00". Only the time
     * of day is formatted back, so passing midnight drops the day change. An unparseable input
     * makes parse throw ParseException.
     */
    private fun addHours(time: String): String {
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        val date = timeFormat.parse(time)
        val calendar = Calendar.getInstance()
        calendar.time = date!!
        calendar.add(Calendar.MINUTE, 30)
        return SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.time)
    }

    /**
     * Checks if the specified time does not fall within business hours.
     *
     * @param time The time.
     * @return TRUE if time is **NOT** within business time slots.
     */
    private fun compareTimeWithBusinessHours(time: String): Boolean {
        // All three strings are parsed the same way, so they share one day and compare by time of
        // day. Lenient parsing, the SimpleDateFormat default, reads "24:00:00" as the next
        // midnight, so with that end no slot is at or after it.
        val startDate = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessStartTime)
        val endDate = SimpleDateFormat("HH:mm:ss", Locale.US).parse(businessEndTime)
        val compareDate = SimpleDateFormat("HH:mm:ss", Locale.US).parse(time)
        // Start is inclusive and end exclusive. With a window of 09:00:00 to 17:00:00, "08:30:00"
        // and "17:00:00" return true, while "09:00:00" and "16:30:00" return false.
        return compareDate!! < startDate || compareDate >= endDate
    }
}
