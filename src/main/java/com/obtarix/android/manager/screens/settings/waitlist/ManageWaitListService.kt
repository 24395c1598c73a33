/*
 * Wraps the request manager's wait-list calls. Listing and searching take a type, an optional date
 * range and a page, derive the page size from the type and format dates as ISO days. Cancel and
 * invite act on one booking id and pass through the helper's scheduler transformer.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import com.obtarix.android.base.network.EmptyResponse
import com.obtarix.android.base.network.RxHelper
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.models.waitlist.WaitLists
import com.obtarix.android.manager.network.RequestManager

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.LocalDate

@Singleton
class ManageWaitListService {

    @set:Inject lateinit var requestManager: RequestManager
    @set:Inject lateinit var rxHelper: RxHelper

    /**
     * Page size is 50 only when type is exactly "active" and 20 for any other value. A range is
     * sent only when both dates are present. With just one of them, both go as null.
     */
    fun getWaitLists(type: String, start: LocalDate?, end: LocalDate?, page: Long): Single<WaitLists> {

        // adjust size of page
        val size = if (type == "active") 50 else 20

        return if (start != null && end != null) {
            requestManager.getWaitLists(type, TimeUtils.formatterISODay.print(start), TimeUtils.formatterISODay.print(end), page, size).flatMap { Single.just(it) }
        } else {
            requestManager.getWaitLists(type, null, null, page, size).flatMap { Single.just(it) }
        }
    }


    /**
     * Unlike the list and search calls, this one composes rxHelper.applySchedulers(true) onto the
     * request manager's Single.
     */
    fun cancelWaitList(waitListBookingId: Long): Single<EmptyResponse> {
        return requestManager.cancelWaitList(waitListBookingId).compose(rxHelper.applySchedulers(true)).flatMap {
            Single.just(it)
        }
    }



    /**
     * Same size and date rules as getWaitLists, with the query passed through unchanged.
     */
    fun searchWaitList(type: String, start: LocalDate?, end: LocalDate?, page: Long, query: String): Single<WaitLists> {
        val size = if (type == "active") 50 else 20

        return if (start != null && end != null) {
            requestManager.searchWaitList(type, TimeUtils.formatterISODay.print(start), TimeUtils.formatterISODay.print(end), page, size, query).flatMap { Single.just(it) }
        } else {
            requestManager.searchWaitList(type, null, null, page, size, query).flatMap { Single.just(it) }
        }
    }


    fun inviteWaitList(waitListBookingId: Long): Single<EmptyResponse> {
        return requestManager.inviteWaitList(waitListBookingId).compose(rxHelper.applySchedulers(true)).flatMap {
            Single.just(it)
        }
    }
}
