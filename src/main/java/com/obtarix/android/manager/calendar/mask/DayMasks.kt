/*
 * Paints one day's availability onto twelve HourMaskView views and turns the resource-calendar
 * openings into Event objects. initDayMasks must run first to collect the views. updateMasks then
 * finds the current staff member's location, resets every slot to CLOSED, applies the location's
 * business hours and then priority layers 4 down to 1, so a later layer overwrites an earlier one
 * slot by slot. Each opening is clipped to the selected day by checkDayOfWeekTime or
 * checkExactTime and written in 30-minute steps by addMaskViewToList. The masks list and localDate
 * are the state all of these share.
 */
package com.obtarix.android.manager.calendar.mask

import android.content.Context
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.ViewTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.calendar.container.DayEventsView
import com.obtarix.android.manager.calendar.event.Event
import com.obtarix.android.manager.calendar.event.EventFactory
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.models.masks.AvailabilityModel
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb
import io.reactivex.Single
import java.util.ConcurrentModificationException
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Period

class DayMasks(context: Context, localDate: LocalDate) {

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var userDb: UserDb

    @set:Inject
    lateinit var availabilitiesDb: AvailabilitiesDb

    @set:Inject
    lateinit var crashData: CrashData

    @set:Inject
    lateinit var appHelper: AppHelper

    var context: Context
    var localDate: LocalDate

    /**
     * Order matters: addMaskViewToList picks a view as slot index / 4, so entry n must be the view
     * holding slots 4n to 4n+3. The list stays empty until initDayMasks runs.
     */
    var masks: MutableList<HourMaskView> = arrayListOf()

    init {
        this.context = context
        this.localDate = localDate
        JavaUtils.inject(this)
    }

    private val tag: String
        get() = DayMasks::class.java.simpleName

    /**
     * Appends rather than replaces, so calling it twice leaves 24 entries, and addMaskViewToList
     * only addresses the first twelve of them.
     */
    fun initDayMasks(dayEventsView: DayEventsView) {
        masks.add(dayEventsView.findViewById(R.id.mask_1))
        masks.add(dayEventsView.findViewById(R.id.mask_2))
        masks.add(dayEventsView.findViewById(R.id.mask_3))
        masks.add(dayEventsView.findViewById(R.id.mask_4))
        masks.add(dayEventsView.findViewById(R.id.mask_5))
        masks.add(dayEventsView.findViewById(R.id.mask_6))
        masks.add(dayEventsView.findViewById(R.id.mask_7))
        masks.add(dayEventsView.findViewById(R.id.mask_8))
        masks.add(dayEventsView.findViewById(R.id.mask_9))
        masks.add(dayEventsView.findViewById(R.id.mask_10))
        masks.add(dayEventsView.findViewById(R.id.mask_11))
        masks.add(dayEventsView.findViewById(R.id.mask_12))
    }

    /**
     * Reads the localDate property, so a caller must assign the new date to it before calling
     * this.
     */
    fun updateLocaleDate() {
        // app locale date has changed update current date
        for (mask in masks) {
            mask.localDate = localDate
        }
    }

    /**
     * CLOSED is the base state; any slot that no later layer touches stays CLOSED.
     */
    fun resetMasks() {
        for (mask in masks) {
            mask.status1 = "CLOSED"
            mask.status2 = "CLOSED"
            mask.status3 = "CLOSED"
            mask.status4 = "CLOSED"
        }
    }

    /**
     * The work runs eagerly when this is called, not on subscription, because the finished list is
     * wrapped with Single.just.
     */
    fun updateMasks(hourHeight: Float): Single<List<Event>> {
        var result: List<Event> = arrayListOf()

        for (location in orgInfoDb.serviceprovider.locations) {
            if (location.id != userDb.currentStaffLocationId) {
                continue
            }

            // Resetting happens only for a matching location. If none matches, the masks keep
            // their previous statuses and an empty list is returned.
            resetMasks()

            val selectedDay = ViewTimeUtils.simpleDateFormat.print(localDate)

            if (location.businessHours != null) {
                applyLayer(selectedDay, localDate.dayOfWeek, location.businessHours)
            }

            val resourceId: Long = userDb.currentStaffId

            try {
                val list = getPrioritisedList(resourceId, localDate)

                if (list == null || list.isEmpty()) {
                    // Business hours already painted stay on the masks even when the resource has
                    // no availabilities.
                    return Single.just(result)
                }

                // Apply layers to view
                for (i in 4 downTo 1) {
                    // Bucket 0 is always empty because getPrioritisedList drops priorities of 0 or
                    // less, and bucket 5 is not drawn. Layer 1 is applied last, so it wins over 2
                    // to 4 and over business hours.
                    applyLayer(selectedDay, localDate.dayOfWeek, list[i])
                }

                // Convert openings to events
                result = fromAvailabilities(hourHeight, list[AvailabilityModel.PRIO_MASKLAYER_RESOURCECALENDAR], selectedDay)
            } catch (e: ConcurrentModificationException) {
                // The exception is logged and swallowed. result is still the empty list from the
                // top, while the masks keep whatever layers were applied before the throw.
                crashData.e(tag, e)
            }
            // Only the first location that matches the staff location id is processed.
            break
        }

        return Single.just(result)
    }

    /**
     * Matching is a string prefix test against the formatted day, so an opening that starts before
     * the day and ends after it matches neither field and produces no event.
     */
    private fun fromAvailabilities(height: Float, openings: List<AvailabilityModel>, date: String): List<Event> {
        if (JavaUtils.isEmpty(openings)) {
            return arrayListOf()
        }

        val events: MutableList<Event> = arrayListOf()

        for (opening in openings) {
            // Keep openings that start or end on the selected day
            if (opening.localstarttime.startsWith(date) || opening.localendtime.startsWith(date)) {
                val eventModel: Event = EventFactory.createEvent(
                    context,
                    opening,
                    date,
                    height
                )
                events.add(eventModel)
            }
        }

        return events
    }

    /**
     * Builds six buckets indexed by AvailabilityModel.calcPriority of each purpose id and drops
     * priorities of 0 or less. It returns null when the database has nothing, which makes
     * updateMasks return early.
     */
    private fun getPrioritisedList(resourceId: Long, date: LocalDate): List<MutableList<AvailabilityModel>>? {
        val availabilityList: List<AvailabilityModel>? = availabilitiesDb.getAvailabilities(resourceId, date)
        if (availabilityList == null || availabilityList.isEmpty()) {
            return null
        }

        val prioritisedList: MutableList<MutableList<AvailabilityModel>> = ArrayList()
        for (i in 0..5) {
            prioritisedList.add(arrayListOf())
        }

        for (availability in availabilityList) {
            val priority = AvailabilityModel.calcPriority(availability.purpose.id.toInt())
            if (priority > 0) {
                prioritisedList[priority].add(availability)
            }
        }

        return prioritisedList
    }

    /**
     * Types other than dayofweek and exact are ignored. A dayofweek opening is used only when its
     * dayofweek equals the Joda day number of the selected date, where 1 is Monday and 7 is
     * Sunday.
     */
    private fun applyLayer(date: String, dayOfWeek: Int, openings: List<AvailabilityModel>) {
        if (JavaUtils.isEmpty(openings)) {
            return
        }

        for (opening in openings) {
            if (!MaskDefs.isUsed(opening)) {
                continue
            }

            val purpose: Int = opening.purpose.id.toInt()
            val type: String? = opening.type
            val localDateTime = LocalDateTime.parse(date, ViewTimeUtils.simpleDateFormat)

            if (type == "dayofweek" && opening.dayofweek == dayOfWeek) {
                // apply 30 min implicit slots
                checkDayOfWeekTime(opening, purpose, localDateTime)
            } else if (type == "exact") {
                // Apply minute exact slots
                checkExactTime(opening, purpose, localDateTime)
            }
        }
    }

    /**
     * The opening's time of day is placed on the selected date. Period(long) reads duration as
     * milliseconds. For example, 22:00 plus four hours would end at 02:00 the next day and is
     * clipped to the following midnight.
     */
    private fun checkDayOfWeekTime(opening: AvailabilityModel, purpose: Int, localDateTime: LocalDateTime) {
        val time: LocalTime = opening.startTimeInLT
        val openingStartDateTime = LocalDateTime()
            .withFields(localDateTime)
            .withFields(time)
        var openingEndDateTime = openingStartDateTime.plus(Period(opening.duration))
        val endOfDay = openingStartDateTime.withFields(LocalTime.MIDNIGHT).plusDays(1)
        if (openingEndDateTime > endOfDay) openingEndDateTime = endOfDay

        val status = MaskDefs.getStatusFromPurpose(purpose)
        addMaskViewToList(openingStartDateTime, openingEndDateTime, status)
    }

    /**
     * Keeps only the part of the opening that falls inside the selected day. For example, an
     * opening from 20:00 the previous day lasting six hours becomes 00:00 to 02:00. An opening
     * from 23:00 lasting two hours becomes 23:00 to midnight.
     */
    private fun checkExactTime(opening: AvailabilityModel, purpose: Int, localDateTime: LocalDateTime) {
        var openingStartDateTime = opening.startTimeInLDT
        var openingEndDateTime = openingStartDateTime.plus(Period(opening.duration))
        val startOfDay = LocalDateTime()
            .withFields(localDateTime)
            .withFields(LocalTime.MIDNIGHT)
        val endOfDay = startOfDay.plusDays(1)

        if (openingStartDateTime >= startOfDay && openingStartDateTime < endOfDay) {
            // midnight cutoff
            if (openingEndDateTime > endOfDay) {
                openingEndDateTime = endOfDay
            }
        } else if (openingStartDateTime < startOfDay && openingEndDateTime > startOfDay) {
            // started before the selected day
            if (openingEndDateTime > endOfDay) {
                openingStartDateTime = startOfDay
                openingEndDateTime = endOfDay
            } else {
                openingStartDateTime = startOfDay
            }
        } else {
            // The opening either starts at or after the next midnight, or ends at or before this
            // day's midnight, so it paints nothing.
            return
        }

        val status = MaskDefs.getStatusFromPurpose(purpose)
        addMaskViewToList(openingStartDateTime, openingEndDateTime, status)
    }

    private fun addMaskViewToList(startTime: LocalDateTime,
                                  endTime: LocalDateTime,
                                  status: String) {
        var startTime = startTime

        // Steps in 30-minute increments while the step start is before the end. For example, 00:00
        // to 02:00 paints four slots, and 09:15 to 09:45 paints only the slot for 09:15.
        while (startTime.isBefore(endTime)) {
            val maskIndex: Int = MaskDefs.getMasksIndex(startTime)
            // Each view holds four statuses. For example, slot index 13 gives view 3, and since 13
            // is odd and maskStatusIndex[13] is status2, status2 is set.
            val viewNumber = maskIndex / 4
            val isFirstSlotInHour = maskIndex % 2 == 0

            if (isFirstSlotInHour) {
                // Without this guard, a call before initDayMasks would index an empty list.
                if (masks.size > 0) {
                    if (maskStatusIndex[maskIndex] == "status1") {
                        masks[viewNumber].status1 = status
                    } else {
                        masks[viewNumber].status3 = status
                    }
                }
            } else {
                if (masks.size > 0) {
                    if (maskStatusIndex[maskIndex] == "status2") {
                        masks[viewNumber].status2 = status
                    } else {
                        masks[viewNumber].status4 = status
                    }
                }
            }

            startTime = startTime.plusMinutes(30)
        }
    }

    companion object {
        /**
         * One entry per slot index, cycling status1 to status4. Its 48 entries match 12 views
         * times 4 statuses, so the entry equals status (index % 4 + 1).
         */
        val maskStatusIndex = arrayOf("status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4",
                "status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4",
                "status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4",
                "status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4",
                "status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4",
                "status1", "status2", "status3", "status4", "status1", "status2", "status3", "status4")

    }
}
