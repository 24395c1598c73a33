package com.obtarix.android.manager.customers.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.obtarix.android.manager.models.customers.CustomerModel

/**
 * Result of a customer search.
 */
data class CustomerSearchResult constructor(
    /**
     * Paged list data to show in the recycler view
     */
    val data: LiveData<PagedList<CustomerModel>>
)
