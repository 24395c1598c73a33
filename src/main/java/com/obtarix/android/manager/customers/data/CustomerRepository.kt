package com.obtarix.android.manager.customers.data

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.customers.model.CustomerSearchResult
import com.obtarix.android.manager.database.LocalDb
import com.obtarix.android.manager.models.customers.CustomerModel
import javax.inject.Inject

/**
 * Fields are injected by JavaUtils.inject in init, so localDb is set before any search can run.
 */
class CustomerRepository {

    companion object {
        /**
         * Pages of 50 rows, with a first load hinted at 80 and the next page requested 10 rows
         * before the end.
         */
        private const val DATABASE_PAGE_SIZE = 50
    }

    init {
        JavaUtils.inject(this)
    }

    @set:Inject
    lateinit var localDb: LocalDb

    /**
     * Searches customers inside the database by email with the given query.
     * First it sends a query to the database and then creates a paged list from the result.
     */
    fun search(query: String): CustomerSearchResult {

        // Ask the database for a page of the query
        val config = PagedList.Config.Builder()
            .setPageSize(DATABASE_PAGE_SIZE)
            .setInitialLoadSizeHint(80)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(true)
            .build()
        val localData = localDb.searchCustomersByEmail(query)
        // The query only loads once the returned LiveData is observed. Placeholders make the list
        // report the full count, with null for rows not loaded yet, so adapters must handle null
        // items.
        val data = LivePagedListBuilder<Int, CustomerModel>(localData, config).build()

        return CustomerSearchResult(
            data
        )
    }

    /**
     * Searches all customers inside the database with the given query.
     * First it sends a query to the database and then creates a paged list from the result.
     */
    fun searchCustomers(query: String): CustomerSearchResult {

        // Ask the database for a page of the query
        val config = PagedList.Config.Builder()
            .setPageSize(DATABASE_PAGE_SIZE)
            .setInitialLoadSizeHint(80)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(true)
            .build()
        // Same paging setup as search, but over localDb.searchCustomers instead of the email
        // search.
        val localData = localDb.searchCustomers(query)
        val data = LivePagedListBuilder<Int, CustomerModel>(localData, config).build()

        return CustomerSearchResult(
            data
        )
    }
}
