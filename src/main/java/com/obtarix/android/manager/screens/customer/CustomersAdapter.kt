/*
 * Supplies paged customer models to CustomerViewHolder rows. DiffUtil treats two rows as the same
 * item when their ids match, and rebinds a row when its model has changed. Each bind receives the
 * item before it, so the holder can decide on the letter header, and also the query last stored
 * through updateQueryText.
 */
package com.obtarix.android.manager.screens.customer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.customers.CustomerModel

class CustomersAdapter : PagedListAdapter<CustomerModel, RecyclerView.ViewHolder>(CUSTOMERMODEL_COMPARATOR) {

    /**
     * Must be assigned before the first row is created or bound, because both steps read it.
     */
    lateinit var customerCallBack: CustomerCallBack

    private var query = ""

    companion object {
        private val CUSTOMERMODEL_COMPARATOR = object : DiffUtil.ItemCallback<CustomerModel>() {

            override fun areItemsTheSame(oldItem: CustomerModel, newItem: CustomerModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Contents are compared as whole models, so a row is rebound when its customer
            // changed but kept the same id.
            override fun areContentsTheSame(
                oldItem: CustomerModel,
                newItem: CustomerModel
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.customer, parent, false)
        return CustomerViewHolder(itemView, customerCallBack)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customer = getItem(position)
        // The previous item is null at position 0. PagedListAdapter also returns null for a
        // position that has not been loaded yet.
        val previousCustomer = if (position == 0) null else getItem(position - 1)
        if (customer != null) {
            (holder as CustomerViewHolder).bind(customer, previousCustomer, query)
            // This runs on every bind of a loaded item, not once per list.
            customerCallBack.loadSideIndex()
        }
    }

    /**
     * This only stores the query. Rows that are already bound keep their old highlighting until
     * they are rebound.
     */
    fun updateQueryText(query: String) {
        this.query = query
    }
}
