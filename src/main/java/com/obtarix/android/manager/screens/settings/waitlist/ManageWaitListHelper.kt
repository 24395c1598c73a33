/*
 * Turns a WaitLists response into list rows. The "active" container drops cancelled and expired
 * bookings and sorts by local start time, oldest first. Other containers keep every booking and
 * sort newest first. A SPACE row then goes before each booking that starts a new date, and a
 * SEPARATOR before one on the same date as the previous booking. previousLocalDate carries the
 * last date of an earlier batch, so an appended batch continues the same pattern.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.models.waitlist.WaitListBooking
import com.obtarix.android.manager.models.waitlist.WaitLists

import org.joda.time.LocalDate

object ManageWaitListHelper {

    fun getWaitLists(
        containerType: String,
        waitLists: WaitLists,
        previousLocalDate: LocalDate?
    ): List<ManageWaitListCardVO> {
        val manageWaitListCardVOS: MutableList<ManageWaitListCardVO> = ArrayList<ManageWaitListCardVO>()

        val items: MutableList<WaitListBooking> = ArrayList<WaitListBooking>()
        var beforeLocalDate = previousLocalDate

        // Matches the type string the pager adapter gives page 0.
        val isActiveWaitListRequired = containerType == "active"
        if (isActiveWaitListRequired) {
            val filteredWaitList = waitLists.waitlists.filter { waitList ->
                return@filter !(WaitListStatus.CANCELLED.status == waitList.status ||
                        WaitListStatus.EXPIRED.status == waitList.status)
            }.sortedBy { waitList ->
                return@sortedBy TimeUtils.formatterISODate.parseLocalDateTime(waitList.localstarttime)
            }
            items.addAll(filteredWaitList)
        } else {
            val waitList =
                waitLists.waitlists.sortedByDescending { waitList ->
                    return@sortedByDescending TimeUtils.formatterISODate.parseLocalDateTime(waitList.localstarttime)
                }.toMutableList()
            items.addAll(waitList)
        }

        for ((position, waitList) in items.withIndex()) {
            // The first booking gets no leading row unless a previous date was passed in. For
            // dates D1, D1, D2 with none passed, the rows are ITEM, SEPARATOR, ITEM, SPACE, ITEM.
            // If D1 is passed in, they begin SEPARATOR, ITEM.
            if ((position > 0) || (beforeLocalDate != null)) {
                // Compares dates parsed with parseLocalDate, not the date-times used for sorting,
                // so bookings at different hours on one day share a group.
                val waitListDate = TimeUtils.formatterISODate.parseLocalDate(waitList.localstarttime)
                if (waitListDate != beforeLocalDate) {
                    manageWaitListCardVOS.add(
                        ManageWaitListCardVO(
                            ItemType.SPACE,
                            waitList
                        )
                    )
                } else {
                    manageWaitListCardVOS.add(
                        ManageWaitListCardVO(
                            ItemType.SEPARATOR,
                            waitList
                        )
                    )
                }
                beforeLocalDate = waitListDate
            } else {
                beforeLocalDate =
                    TimeUtils.formatterISODate.parseLocalDate(waitList.localstarttime)
            }
            manageWaitListCardVOS.add(
                ManageWaitListCardVO(
                    ItemType.WAITLIST_ITEM,
                    waitList
                )
            )
        }
        return manageWaitListCardVOS
    }
}
