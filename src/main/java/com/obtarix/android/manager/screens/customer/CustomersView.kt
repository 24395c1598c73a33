/*
 * Customer list screen built on CustomersBaseView. It shows the add button only to users with edit
 * access to all customers, hides the page title while searching, and opens the details screen when
 * a row is tapped. The add button opens EditCustomerView through the editing router. On restore,
 * if the bundle carries the update flag, it reruns the search with the literal "%%" before
 * refreshing the title.
 */
package com.obtarix.android.manager.screens.customer

import android.os.Bundle
import android.view.View

import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.flow.ManagerRouters

class CustomersView : CustomersBaseView {

    private var updateCustomerFromDb = false

    constructor(args: Bundle? = null): super(args) {
        JavaUtils.inject(this)
    }

    override fun getAddCustomerBtnVisibility(): Int {
        val userDb = userDb
        return if (userDb.hasEditAccessToAllCustomers()) View.VISIBLE
        else View.GONE
    }

    override fun getTitle(): String {
        return context.getString(R.string.title_customers)
    }

    override fun getPageTitleVisibility(): Boolean {
        return !isSearching
    }

    override fun onViewAttached() {
        super.onViewAttached()
        addCustomerBtn.setOnClickListener {
            addCustomer()
        }
    }

    override fun onViewRestore() {
        updateCustomerFromDb = bundle.getBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB")
        if (updateCustomerFromDb) {
            // The field is cleared straight away, but nothing here removes the key from the
            // bundle.
            updateCustomerFromDb = false
            searchCustomers("%%")
        }
        invalidatePageTitle()
        super.onViewRestore()
    }

    override fun onCustomersListItemClick(customerId: Long) {
        val bundle = Bundle()
        bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", customerId)
        goForward(CustomerDetailsView::class.java, bundle)
    }

    private fun addCustomer() {
        show(false)
        val bundle = Bundle()
        // The title goes in as fixed text, not as a string resource.
        bundle.putString("BUNDLE_PARAM_TITLE", "New Customer")
        flow.create()
            .clazz(EditCustomerView::class.java)
            .router(ManagerRouters.ROUTER_EDITING)
            .bundle(bundle)
            .goForward()
    }
}
