/*
 * Lets customer rows report checkbox changes, ask for a side index reload and read the selected
 * ids.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers

interface CustomerDetailsCb {
    fun updateSelectionStatus(customerId: Long, isChecked: Boolean)
    fun loadSideIndex()
    val selectedCustomerIds: ArrayList<Long>
}
