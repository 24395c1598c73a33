/*
 * Customer picker that hides the add button and page title, and reads optional booking details
 * from its arguments. When a row is tapped, it fetches the full customer on the io scheduler while
 * a progress indicator shows. It then goes back with a bundle holding the customer's id and
 * parcelable model. A blocked customer is returned only from the blocked-customer dialog's
 * callback.
 */
package com.obtarix.android.manager.screens.customer

import android.os.Bundle
import android.view.View

import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.customers.CustomerModel
import com.obtarix.android.manager.screens.appointments.BookingDetails
import com.obtarix.android.manager.services.CustomerService
import com.obtarix.android.manager.util.AppUtils

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuickSearchCustomersView: CustomersBaseView {

    @set:Inject
    lateinit var customerService: CustomerService

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    private var bookingDetails: BookingDetails? = null

    @JvmOverloads constructor(args: Bundle? = null) : super(args) {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.title_existing_customers)
    }

    override fun initArguments() {
        super.initArguments()
        // Assigned only when the helper returns a value, so bookingDetails otherwise keeps its
        // previous value.
        AppUtils.getDetailsFromBundle(bundle, baseUtils)?.let {
            bookingDetails = it
        }
    }

    override fun getAddCustomerBtnVisibility(): Int {
        return View.GONE
    }

    override fun getPageTitleVisibility(): Boolean {
        return false
    }

    override fun onCustomersListItemClick(customerId: Long) {
        appHelper.hideKeyboard()
        getCustomerDetails(customerId)
    }

    private fun getCustomerDetails(customerId: Long) {
        appHelper.showProgress()
        add2Disp(customerService.getCustomerFromId(customerId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(JavaUtils.getUiScheduler())
            .doFinally {
                // doFinally hides the progress on success, on error and on disposal.
                appHelper.hideProgress()
            }
            .subscribe({ customer: CustomerModel ->
                isSearching = false
                // A blocked customer is returned only if the dialog runs its callback. Unblocked
                // customers are returned at once.
                if (customer.isBlocked) {
                    managerDialogs.showCustomerBlockedDialog {
                        handleCustomerDetails(customer)
                    }
                }else
                    handleCustomerDetails(customer)
            }, { e: Throwable? ->
                OnErrorConsumer.showError(
                    e!!
                )
            }))
    }

    private fun handleCustomerDetails(customer: CustomerModel) {
        val bundle = Bundle()
        bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", customer.id)
        bundle.putParcelable("BUNDLE_PARAM_CUSTOMER", customer)
        // The previous screen receives both the id and the full model under these keys.
        goBack(bundle)
    }
}
