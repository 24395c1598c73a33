/*
 * Builds a message-history search in a two-tab pager: the first tab searches by customer criteria
 * and the second by booking reference. On attach it connects the pager adapter to the ViewPager
 * and TabLayout, then pre-fills one tab from the SearchRequest read in initArguments. Tabs call
 * back through SearchTabListener to open customer or communication-type pickers, and onViewRestore
 * applies any customer or type found in the bundle. search runs the request on the message history
 * service, and on a non-empty result returns the response, the request and the type to the
 * previous screen through goBack.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.comms.CommunicationType
import com.obtarix.android.manager.models.comms.CommunicationTypes
import com.obtarix.android.manager.models.comms.SearchRequest
import com.obtarix.android.manager.models.customers.CustomerModel
import com.obtarix.android.manager.screens.customer.QuickSearchCustomersView
import com.obtarix.android.manager.services.CustomerService
import com.google.android.material.tabs.TabLayout

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FilterAndSearchView(bundle: Bundle? = null) : BaseController(bundle), SearchTabListener {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var filterAndSearchPagerAdapter: FilterAndSearchPagerAdapter
    /**
     * This list is passed forward unchanged to CommunicationTypesView so the picker can offer the
     * choices.
     */
    private var communicationTypes: CommunicationTypes? = null
    /**
     * The selected type, whose key becomes searchRequest.type for customer-tab searches and which
     * is written back with a successful result.
     */
    private var communicationType: CommunicationType? = null
    @set:Inject lateinit var customerService: CustomerService
    @set:Inject lateinit var messageHistoryService: MessageHistoryService
    @set:Inject lateinit var dialogs: ManagerDialogs
    /**
     * The request from an earlier search, used only to pre-fill a tab when the view attaches.
     */
    private var searchRequest: SearchRequest? = null

    override fun getTitle(): String {
        return context.getString(R.string.filter_and_search_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_clear, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear -> {
                filterAndSearchPagerAdapter.clearTabs()
                // Only the keys read by onViewRestore are removed, so a restore after clearing
                // does not put the old customer or type back.
                bundle.remove("BUNDLE_PARAM_CUSTOMER")
                bundle.remove("communicationType")
                true
            }
            else -> false
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_filter_and_search
    }

    override fun initArguments() {
        super.initArguments()
        // Keys are case-sensitive: "CommunicationType" here is the key search writes, not the
        // "communicationType" key read in onViewRestore.
        communicationTypes = bundle.getParcelable("communicationTypes")
        searchRequest = bundle.getParcelable("SearchRequest")
        communicationType = bundle.getParcelable("CommunicationType")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        viewPager = findViewById(R.id.viewPager) as ViewPager
        tabLayout = findViewById(R.id.tabLayout) as TabLayout
        filterAndSearchPagerAdapter = FilterAndSearchPagerAdapter(context, this)
        viewPager.adapter = filterAndSearchPagerAdapter
        // The adapter is also the page-change listener, so it is told which tab becomes current.
        viewPager.addOnPageChangeListener(filterAndSearchPagerAdapter)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.purple),
                ContextCompat.getColor(context, R.color.ebony_black)
        )

        // Customer criteria open the first tab, a booking reference opens the second one
        if ((searchRequest?.customerid != null || searchRequest?.type != null || JavaUtils.isNotEmpty(searchRequest?.mode))
                && JavaUtils.isEmpty(searchRequest?.reference)) {
            // Example: customerid 5 with reference "R1" fails the first test because the reference
            // is not empty, so the else branch selects the reference tab.
            tabLayout.getTabAt(0)?.select()
            // The updates run 100 ms after the tab is selected; the index 0 passed to updateMode
            // marks the customer tab.
            baseUtils.postDelayed( {
                communicationType?.let {
                    filterAndSearchPagerAdapter.updateMessageType(it.description)
                }
                searchRequest?.mode?.let {
                    filterAndSearchPagerAdapter.updateMode(it, 0)
                }

            }, 100)
            if (searchRequest?.customerid != null) {
                // The customer is fetched on the io scheduler and applied on the UI scheduler; the
                // error argument is ignored, so a failed lookup leaves the tab unchanged.
                add2Disp(customerService.getCustomerFromId(searchRequest?.customerid!!, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(JavaUtils.getUiScheduler())
                        .subscribe { customerModel, _ ->
                            customerModel?.let { filterAndSearchPagerAdapter.updateCustomerDetails(it) }
                        })
            }
        } else if (searchRequest?.reference != null) {
            tabLayout.getTabAt(1)?.select()
            baseUtils.postDelayed( {
                // The !! relies on the reference having been non-null when this branch was
                // entered.
                filterAndSearchPagerAdapter.updateBookingReference(searchRequest?.reference!!)
                searchRequest?.mode?.let {
                    filterAndSearchPagerAdapter.updateMode(it, 1)
                }
            }, 100)
        }
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // A customer or type placed in the shared bundle, for example while pickers were open, is
        // pushed into the tabs here.
        bundle.getParcelable<CustomerModel>("BUNDLE_PARAM_CUSTOMER")?.let {
            filterAndSearchPagerAdapter.updateCustomerDetails(it)
        }
        bundle.getParcelable<CommunicationType>("communicationType")?.let {
            communicationType = it
            filterAndSearchPagerAdapter.updateMessageType(it.description)
        }
    }

    override fun chooseCustomer() {
        goForward(QuickSearchCustomersView::class.java)
    }

    override fun chooseCommunicationType(messageType: String) {
        // The shared bundle itself is extended and passed forward, so its other entries travel
        // with it.
        bundle.putParcelable("communicationTypes", communicationTypes)
        bundle.putString("messageType", messageType)
        goForward(CommunicationTypesView::class.java, bundle)
    }

    override fun resetCommunicationType() {
        // The next customer-tab search then sends a null type.
        communicationType = null
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun search(searchTabType: String, searchRequest: SearchRequest) {
        // Only the customer tab gets the type. A reference-tab request keeps whatever type it
        // already carries.
        if (searchTabType == context.getString(R.string.customer_tab))
            searchRequest.type = communicationType?.key

        add2Disp(messageHistoryService.searchCommunicationsHistory(searchRequest)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response, _ ->
                    if (response.isError) {
                        OnErrorConsumer.showError(response.error)
                    } else if (JavaUtils.isEmpty(response.communications)) {
                        dialogs.showMessage(context.getString(R.string.no_criteria_met))
                    } else {
                        bundle.putParcelable("SearchResponse", response)
                        // These are the same keys initArguments reads, so reopening with this
                        // bundle pre-fills the matching tab.
                        bundle.putParcelable("SearchRequest", searchRequest)
                        bundle.putParcelable("CommunicationType", communicationType)
                        goBack(bundle)
                    }
                })

    }

}
