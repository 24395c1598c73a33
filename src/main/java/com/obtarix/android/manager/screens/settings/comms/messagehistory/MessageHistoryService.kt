/*
 * Wraps RequestManager for the communications history screen: it runs a first search, fetches
 * later pages by a continuation key, and loads the list of communication types. Each method
 * returns the request's Single, and the flatMap passes the same value through unchanged.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import com.obtarix.android.base.network.RxHelper
import com.obtarix.android.manager.models.comms.CommunicationTypes
import com.obtarix.android.manager.models.comms.SearchRequest
import com.obtarix.android.manager.models.comms.SearchResponseModel
import com.obtarix.android.manager.network.RequestManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessageHistoryService {

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var rxHelper: RxHelper

    fun searchCommunicationsHistory(searchRequest: SearchRequest): Single<SearchResponseModel> {
        return requestManager.searchCommunicationsHistory(searchRequest).flatMap { resp ->
            Single.just((resp))
        }
    }

    /**
     * The key is forwarded exactly as given, including null. The view treats an empty key as
     * meaning there are no further pages.
     */
    fun paginateCommunicationsHistory(key: String?): Single<SearchResponseModel> {
        return requestManager.paginateCommunicationsHistory(key).flatMap { resp ->
            Single.just((resp))
        }
    }

    fun getCommunicationTypes(): Single<CommunicationTypes> {
        return requestManager.communicationTypes.flatMap { resp ->
            Single.just(resp)
        }
    }
}
