/*
 * Adapter for the paged customer list. Each bind gives the view holder the row, the row before it
 * (for the letter header) and the callback's selected ids, then asks the callback to reload the
 * side index.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.customers.CustomerModel

internal class CustomersAdapter(private val customerDetailsCb: CustomerDetailsCb) : PagedListAdapter<CustomerModel, RecyclerView.ViewHolder>(CUSTOMERMODEL_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_customer, parent, false)
        return CustomerDetailsViewHolder(view, customerDetailsCb)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentCustomer = getItem(position)
        // The previous item can be null at position 0 or when it is an unloaded paging
        // placeholder.
        val previousCustomer = if (position == 0) null else getItem(position - 1)
        if (currentCustomer != null) (holder as CustomerDetailsViewHolder).bind(currentCustomer, previousCustomer, customerDetailsCb.selectedCustomerIds)
        // This runs on every bind, even when the current item is a null placeholder and nothing
        // was bound.
        customerDetailsCb.loadSideIndex()
    }

    companion object {

        private val CUSTOMERMODEL_COMPARATOR = object : DiffUtil.ItemCallback<CustomerModel>() {
            // A customer counts as the same row when its id matches, even if other fields have
            // changed.
            override fun areItemsTheSame(oldItem: CustomerModel, newItem: CustomerModel): Boolean =
                    oldItem.id == newItem.id

            // The whole model is compared, so a customer whose other fields change is rebound.
            override fun areContentsTheSame(oldItem: CustomerModel, newItem: CustomerModel): Boolean =
                    oldItem == newItem
        }
    }
}
