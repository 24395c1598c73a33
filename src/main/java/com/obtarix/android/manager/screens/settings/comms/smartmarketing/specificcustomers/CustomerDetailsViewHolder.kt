/*
 * Fills one customer row with the name, an optional email, an unsubscribed label when marketing
 * email is off, a letter header when the letter differs from the previous row, and a selection
 * checkbox tied to the callback.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.customers.CustomerModel

internal class CustomerDetailsViewHolder(itemView: View, private val customerDetailsCb: CustomerDetailsCb) : RecyclerView.ViewHolder(itemView) {

    fun bind(customer: CustomerModel, previousCustomer: CustomerModel?, customerIds: List<Long>) {
        // For the first row there is no previous customer, so the header check below compares the
        // current alphabet against null.
        val previousCustomerAlphabet = if (previousCustomer != null) previousCustomer.alphabet else null

        val currentCustomerAlphabet = customer.alphabet

        itemView.findViewById<TextView>(R.id.customerName).text = customer.fullname
        itemView.findViewById<LinearLayout>(R.id.header).findViewById<TextView>(R.id.headerName).text = currentCustomerAlphabet
        // The letter header is shown only for the first customer of each letter group
        itemView.findViewById<LinearLayout>(R.id.header).visibility = if (currentCustomerAlphabet != previousCustomerAlphabet) View.VISIBLE else View.GONE
        if (!customer.email.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.customerEmail).text = customer.email
            itemView.findViewById<TextView>(R.id.customerEmail).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.customerEmail).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.marketingCommunicationUnsubscribed).visibility = if (customer.marketing.email.enabled) View.GONE else View.VISIBLE

        // By the time the click listener runs, the click has already toggled the checkbox, so the
        // state passed on is the new one.
        itemView.findViewById<CheckBox>(R.id.selectCustomer).setOnClickListener { customerDetailsCb.updateSelectionStatus(customer.id, itemView.findViewById<CheckBox>(R.id.selectCustomer).isChecked) }
        // The checked state is rebuilt from the shared id list because a recycled view still holds
        // the last row's state.
        itemView.findViewById<CheckBox>(R.id.selectCustomer).isChecked = customerIds.contains(customer.id)
        // Setting isChecked does not fire the click listener, so the restored state is reported to
        // the callback here on every bind.
        customerDetailsCb.updateSelectionStatus(customer.id, itemView.findViewById<CheckBox>(R.id.selectCustomer).isChecked)
    }
}
