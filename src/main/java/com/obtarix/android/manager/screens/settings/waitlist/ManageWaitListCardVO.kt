/*
 * One list row: type picks its layout, data holds a booking or, for the loader, an empty Bundle.
 */
package com.obtarix.android.manager.screens.settings.waitlist

data class ManageWaitListCardVO(val type: ItemType, val data: Any)
