/*
 * Callbacks for a customer list: an item click carrying the customer id, and a request to load the
 * side index.
 */
package com.obtarix.android.manager.screens.customer

interface CustomerCallBack {
    fun onCustomersListItemClick(customerId: Long)
    fun loadSideIndex()
}
