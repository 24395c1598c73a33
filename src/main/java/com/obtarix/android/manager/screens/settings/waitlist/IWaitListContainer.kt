/*
 * Contract for a wait-list page view. The pager adapter sets its type and listener and adds
 * getView() to the pager, and the other methods receive search, clear, date-range and selection
 * events.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.os.Bundle
import android.view.View

interface IWaitListContainer {

    fun getView(): View

    fun searchWaitList(query: String)

    fun clear()

    fun onDateRangeUpdate(selectedDateRange: Bundle)

    fun onContainerSelected()

    var waitListContainerListener: WaitListContainerListener

    var containerType: String
}
