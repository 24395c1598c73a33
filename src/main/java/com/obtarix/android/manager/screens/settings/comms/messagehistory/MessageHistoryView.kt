/*
 * Shows a scrolling list of past communications that loads more pages as the user scrolls. When
 * the view attaches it first loads the communication types and then runs a search. Each response
 * fills the adapter with cards and keeps the response's continuation key. PaginationListener then
 * calls fetchNextPage while that key is non-empty, and isLoading stops overlapping requests. The
 * filter menu item passes the current filter state and the loaded types to FilterAndSearchView. On
 * restore, the list is rebuilt from a SearchResponse in the bundle, and the clear button resets
 * the filters and reruns the search.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.comms.CommunicationType
import com.obtarix.android.manager.models.comms.CommunicationTypes
import com.obtarix.android.manager.models.comms.MessageHistoryModel
import com.obtarix.android.manager.models.comms.SearchRequest
import com.obtarix.android.manager.models.comms.SearchResponseModel
import com.obtarix.android.manager.viewhelpers.PaginationListener
import javax.inject.Inject

class MessageHistoryView(
    bundle: Bundle? = null
) : BaseController(bundle), ItemListener {

    /**
     * The filter state is filled from the restored bundle, handed to the filter screen, and set
     * back to null by the clear button or by a refresh after an error.
     */
    private var communicationType: CommunicationType? = null
    private var searchRequest: SearchRequest? = null
    private lateinit var messageHistory: RecyclerView
    private lateinit var communicationTypes: CommunicationTypes
    private lateinit var progressBar: ProgressBar
    private lateinit var noMessages: TextView
    /**
     * This is true from the moment a page load starts until that page arrives or the error
     * dialog's refresh runs. PaginationListener reads it, so scrolling during a load does not
     * start a second request.
     */
    private var isLoading: Boolean
    /**
     * Holds the continuation key from the latest response. It starts empty, so isLastPage reports
     * true until a search returns a key.
     */
    private var key: String?
    private lateinit var filteredList: TextView
    private lateinit var clearFilterButton: Button
    /**
     * The filter action is inflated only while this is true. Each change is followed by
     * invalidateOptionsMenu so that onCreateOptionsMenu runs again.
     */
    private var showFilterMenu: Boolean = false

    @set:Inject
    lateinit var messageHistoryService: MessageHistoryService
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    private var messageHistoryAdapter: MessageHistoryAdapter
    private fun tag() = MessageHistoryView::class.java.simpleName

    init {
        JavaUtils.inject(this)
        messageHistoryAdapter = MessageHistoryAdapter()
        isLoading = false
        key = ""
    }

    override fun getTitle(): String  = context.getString(R.string.message_history)

    override fun getLayoutRes(): Int {
        return R.layout.view_message_history
    }

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if(showFilterMenu)
            menuInflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A null filter or type is left out of the bundle rather than stored as null, while the
        // list of types is always passed.
        if (item.itemId == R.id.action_filter) {
            val bundle = Bundle()
            searchRequest?.let{bundle.putParcelable("SearchRequest", it)}
            communicationType?.let{bundle.putParcelable("CommunicationType", it)}
            bundle.putParcelable("communicationTypes", communicationTypes)
            goForward(FilterAndSearchView::class.java, bundle)
            return true
        }
        return false
    }

    override fun onViewAttached() {
        super.onViewAttached()
        Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_message_history_selected))
        filteredList = findViewById(R.id.filteredList) as TextView
        clearFilterButton = findViewById(R.id.clearFilterButton) as Button
        noMessages = findViewById(R.id.noMessages) as TextView
        messageHistory = findViewById(R.id.messageHistory) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(context)
        messageHistory.layoutManager = linearLayoutManager
        messageHistory.addItemDecoration(
            VerticalSpaceItemDecoration(
                50
            )
        )
        messageHistory.adapter = messageHistoryAdapter
        messageHistoryAdapter.itemListener = this
        // When key is empty this is the last page and no more loads start. The page size is the
        // current adapter item count, which includes the loader row when one is present.
        messageHistory.addOnScrollListener(object :
            PaginationListener(linearLayoutManager) {

            override fun loadMoreItems() {
                // The flag is set before the request so that further scroll callbacks see a load
                // already in progress.
                this@MessageHistoryView.isLoading = true
                fetchNextPage()
            }
            override fun isLastPage() = JavaUtils.isEmpty(key)
            override fun getPageSize() = messageHistory.adapter!!.itemCount
            override fun isLoading() = this@MessageHistoryView.isLoading

        })

        progressBar = findViewById(R.id.progressBar) as ProgressBar
        // The progress bar stays visible until the types arrive. A null response or one flagged as
        // an error shows the error and closes the screen, so no search is run without types.
        progressBar.visibility = View.VISIBLE
        disposables.add(
            messageHistoryService.getCommunicationTypes()
                .compose(rxHelper.applySchedulers(false))
                .subscribe { response, error ->
                    if (response == null || response.isError) {
                        progressBar.visibility = View.GONE
                        OnErrorConsumer.showError(response?.error ?: error)
                        goBack()
                        return@subscribe
                    }
                    communicationTypes = response
                    progressBar.visibility = View.GONE
                    // The search starts only after communicationTypes is assigned, so the filter
                    // menu that searchHistory turns on always has types to pass forward.
                    searchHistory()
                })
        filteredList.visibility = View.GONE
        clearFilterButton.visibility = View.GONE
        noMessages.visibility = View.GONE
        // Clearing resets the filters and sets the key back to empty, empties the list, and runs
        // the first search again.
        clearFilterButton.setOnClickListener {
            filteredList.visibility = View.GONE
            clearFilterButton.visibility = View.GONE
            messageHistoryAdapter.clearItems()
            searchRequest = null
            communicationType = null
            key = ""
            searchHistory()
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // The list is rebuilt only when the bundle holds a SearchResponse. A loader row is added
        // at the end only if that response's key is non-empty.
        val searchResponse: SearchResponseModel? = bundle.getParcelable("SearchResponse")
        if (searchResponse != null) {
            searchRequest = bundle.getParcelable("SearchRequest")
            communicationType = bundle.getParcelable("CommunicationType")
            val historyList: List<MessageHistoryCardVO> =
                MessageHistoryHelper.getMessageHistoryCards(searchResponse.communications!!)
            messageHistoryAdapter.clearItems()
            messageHistoryAdapter.addItems(historyList)
            key = searchResponse.key
            if (!JavaUtils.isEmpty(key))
                messageHistoryAdapter.addLoader()
            // The label and clear button appear if any one of the four criteria is set. For
            // example, a request with only mode set shows both.
            if (searchRequest?.customerid == null && searchRequest?.type == null && searchRequest?.mode == null && searchRequest?.reference == null) {
                filteredList.visibility = View.GONE
                clearFilterButton.visibility = View.GONE
            } else {
                filteredList.visibility = View.VISIBLE
                clearFilterButton.visibility = View.VISIBLE
            }
            showFilterMenu = true
            activityHelper.invalidateOptionsMenu()
        }
    }

    override fun onItemClick(data: Any?) {
        // The cast assumes the adapter always hands back a MessageHistoryModel. Any other type
        // throws a ClassCastException here.
        val messageHistoryModel = data as MessageHistoryModel
        val bundle = Bundle()
        bundle.putParcelable("messageHistoryModel", messageHistoryModel)
        goForward(MessageDetailsView::class.java, bundle)
    }

    /**
     * Replaces the whole list with the first page of results. An empty result hides the list,
     * shows the no-messages text and removes the filter menu. Any error closes the screen.
     */
    private fun searchHistory() {
        val searchRequest = SearchRequest()
        disposables.add(
            messageHistoryService.searchCommunicationsHistory(searchRequest)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, error ->
                    if (response == null || response.isError) {
                        OnErrorConsumer.showError(response?.error ?: error)
                        goBack()
                    } else {
                        if (JavaUtils.isEmpty(response.communications)) {
                            messageHistory.visibility = View.GONE
                            noMessages.visibility = View.VISIBLE
                            showFilterMenu = false
                            activityHelper.invalidateOptionsMenu()
                        } else {
                            noMessages.visibility = View.GONE
                            messageHistory.visibility = View.VISIBLE
                            val historyList: List<MessageHistoryCardVO> =
                                MessageHistoryHelper.getMessageHistoryCards(response.communications!!)
                            messageHistoryAdapter.clearItems()
                            messageHistoryAdapter.addItems(historyList)
                            key = response.key
                            // The loader row is appended only when there is another page, so it
                            // marks where the next load will fill in.
                            if (!JavaUtils.isEmpty(key))
                                messageHistoryAdapter.addLoader()
                            showFilterMenu = true
                            activityHelper.invalidateOptionsMenu()
                        }
                    }
                })
    }

    /**
     * Appends the next page found by key. On failure a refresh dialog appears, and isLoading stays
     * true until the user confirms. Confirming clears the list and filters, then restarts from the
     * first search.
     */
    private fun fetchNextPage() {
        add2Disp(
            messageHistoryService.paginateCommunicationsHistory(key)
                .compose(rxHelper.applySchedulers(false))
                .subscribe { response, error ->
                    if (response == null || response.isError) {
                        val msg = OnErrorConsumer.showNoError(response?.error ?: error)
                        managerDialogs.showRefreshSearchMessage(msg) {
                            messageHistoryAdapter.clearItems()
                            searchRequest = null
                            communicationType = null
                            key = null
                            isLoading = false
                            searchHistory()
                        }
                    } else {
                        key = response.key
                        // The loader is removed before the new cards are added so that it can be
                        // appended again at the bottom. For example, if the response key is empty,
                        // no loader is re-added and isLastPage then stops paging.
                        messageHistoryAdapter.removeLoader()
                        val historyList: List<MessageHistoryCardVO> =
                            MessageHistoryHelper.getMessageHistoryCards(response.communications!!)
                        messageHistoryAdapter.addItems(historyList)
                        if (!JavaUtils.isEmpty(key))
                            messageHistoryAdapter.addLoader()
                        isLoading = false
                    }
                })
    }
}
