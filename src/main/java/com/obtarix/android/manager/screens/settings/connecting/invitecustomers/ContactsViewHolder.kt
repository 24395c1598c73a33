/*
 * Binds one contact row: its name, a letter header shown only where the initial changes from the
 * previous row, and a checkbox tied to the selection held by ContactsCb.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R

class ContactsViewHolder(itemView: View, private val contactsCb:ContactsCb): RecyclerView.ViewHolder(itemView) {

    fun bind(contact: Contact, prevContact: Contact?){
        itemView.findViewById<TextView>(R.id.contactName).text = contact.name

        // With no previous contact the letter is empty, so the first row shows its header.
        val prevLetter = prevContact?.name?.capitalize()?.take(1) ?: ""
        val letter = contact.name.capitalize().take(1)
        itemView.findViewById<LinearLayout>(R.id.header).findViewById<TextView>(R.id.headerName).text = letter
        // For example, Anna after Adam shares the letter A, so Anna's header is hidden.
        itemView.findViewById<LinearLayout>(R.id.header).visibility = if (letter == prevLetter) View.GONE else View.VISIBLE

        itemView.findViewById<CheckBox>(R.id.selectContact).setOnClickListener {
            contactsCb.updateContactSelection(itemView.findViewById<CheckBox>(R.id.selectContact).isChecked, contact)
        }

        // This is set after the listener. A programmatic change to isChecked fires no click, so
        // restoring the state does not call updateContactSelection.
        itemView.findViewById<CheckBox>(R.id.selectContact).isChecked =
            contactsCb.selectedContactsId.contains(contact.id)
    }
}
