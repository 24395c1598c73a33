/*
 * Turns posted search queries into a paged customer list. Each query is mapped to a repository
 * search result, and customers switches to that result's data stream.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers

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

internal class CustomersViewModel : ViewModel() {

    private val queryLiveData = MutableLiveData<String>()

    @set:Inject lateinit var customerRepository: CustomerRepository
    private val repoResult: LiveData<CustomerSearchResult>
    var customers: LiveData<PagedList<CustomerModel>>

    init {
        // These lambdas run only after a query is posted and observed, by which time the injection
        // at the end of init has set customerRepository.
        repoResult = map(queryLiveData) { queryString -> customerRepository.search(queryString) }
        customers = switchMap(repoResult) { it.data }

        JavaUtils.inject(this)
    }

    fun searchRepo(queryString: String) {
        // postValue hands the value to the main thread later, so this can be called from any
        // thread; calls made in quick succession may collapse into the last one.
        queryLiveData.postValue(queryString)
    }

}
