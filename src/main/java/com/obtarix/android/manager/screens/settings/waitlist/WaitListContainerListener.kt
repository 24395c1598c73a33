/*
 * Container callbacks for clearing search focus and for date-range and item-click Bundles.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.os.Bundle

interface WaitListContainerListener {
    fun clearSearchViewFocus()
    fun onDateRangeUpdate(bundle : Bundle)
    fun onItemClick(bundle: Bundle)
}
