/*
 * Defines the contract for one search tab: its type label, its root view, its listener back to the
 * host, and setters that pre-fill or clear its fields.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.view.View

import com.obtarix.android.manager.models.customers.CustomerModel

interface ISearchTabContainer {
    var searchTabType: String
    val view: View
    var searchTabListener: SearchTabListener
    fun updateCustomerDetails(customerModel: CustomerModel)
    fun updateMessageType(type: String)
    fun updateMode(mode: String)
    fun updateBookingReference(reference: String)
    fun clear()
}
