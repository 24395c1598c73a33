/*
 * Defines a callback for a clicked item, passing its data untyped.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

interface ItemListener {
    fun onItemClick(data: Any?)

}
