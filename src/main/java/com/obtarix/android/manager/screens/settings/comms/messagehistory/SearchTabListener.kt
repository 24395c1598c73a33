/*
 * The callbacks a search tab uses to ask its host to search, pick a customer or communication
 * type, or reset the type.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import com.obtarix.android.manager.models.comms.SearchRequest

interface SearchTabListener {
    fun search(searchTabType: String, searchRequest: SearchRequest)
    fun chooseCustomer()
    fun chooseCommunicationType(messageType: String)
    fun resetCommunicationType()
}
