package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.view.View

// Define the listener interface and OnClick methods to listen on Recyclerview clicks
interface ItemClickListener {
    fun onItemSelect(view: View, position: Int)
    /**
     * The result goes straight back to View.OnLongClickListener; true consumes the long press.
     */
    fun onItemLongPress(view: View, position: Int): Boolean
    fun onButtonClick(buttonName: String)
}
