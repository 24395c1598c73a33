/*
 * Turns query strings into a paged customer list. Each posted query is mapped to a repository
 * search result, and customers switches to that result's data LiveData. Observers therefore see
 * the pages of the latest query, not the earlier ones.
 */
package com.obtarix.android.manager.screens.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.customers.data.CustomerRepository
import com.obtarix.android.manager.customers.model.CustomerSearchResult
import com.obtarix.android.manager.models.customers.CustomerModel

import javax.inject.Inject

class CustomersViewModel : ViewModel() {

    @set:Inject
    lateinit var customerRepository: CustomerRepository

    init {
        JavaUtils.inject(this)
    }

    private val queryLiveData = MutableLiveData<String>()

    /**
     * Runs the repository search for each query that reaches an active observer.
     * Transformations.map calls this on the main thread.
     */
    private val repoResult: LiveData<CustomerSearchResult> = map(queryLiveData) {
        customerRepository.searchCustomers(it)
    }

    var customers: LiveData<PagedList<CustomerModel>> = switchMap(repoResult) { it -> it.data }

    fun searchRepo(queryString: String) {
        // postValue lets callers use any thread. Several posts made before the main thread handles
        // them can collapse into the last one.
        queryLiveData.postValue(queryString)
    }
}
