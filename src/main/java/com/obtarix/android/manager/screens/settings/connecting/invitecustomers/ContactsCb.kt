/*
 * Lets contact rows read the selected ids and report checkbox toggles.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import java.util.ArrayList

interface ContactsCb {
    val selectedContactsId: ArrayList<Long>
    fun updateContactSelection(isSelected: Boolean, contact: Contact)
}
