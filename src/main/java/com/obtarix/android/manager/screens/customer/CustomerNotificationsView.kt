/*
 * Screen that edits one customer's notification settings and saves them with two requests in
 * sequence. Bundle arguments supply the customer id and the view model's settings, and the binding
 * reads and writes those settings through the view model. Tapping the done action copies the
 * reminders, reviews, marketing and waitlist sections into a new model, clears their unsubscribed
 * flags and sends it. Only if that reply carries no error is the marketing email preference sent
 * as a separate request, after which the screen goes back.
 */
package com.obtarix.android.manager.screens.customer

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewCustomerNotificationsBinding
import com.obtarix.android.manager.models.customers.CustomersNotificationsModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.services.CustomerService

import javax.inject.Inject
import javax.inject.Singleton

class CustomerNotificationsView @JvmOverloads constructor(bundle: Bundle? = null) : BaseController(bundle) {

    @Singleton
    var customerNotificationsViewModel: CustomerNotificationsViewModel = CustomerNotificationsViewModel(context)

    /**
     * Both properties are lateinit, so reading either before it is set throws
     * UninitializedPropertyAccessException; injection must happen before a save is started.
     */
    @set:Inject
    lateinit var customerService: CustomerService
    @set:Inject
    lateinit var requestManager: RequestManager

    private var customerId: Long = 0

    override fun getLayoutRes(): Int = 0

    override fun getTitle(): String = context.getString(R.string.customer_notifications)

    override fun hasOptionsMenu(): Boolean = true

    /**
     * Bundle.getLong gives 0 when the id is missing. The !! makes a missing customerNotifications
     * parcelable throw, and the assignment notifies the bindings through the view model's setter.
     */
    override fun initArguments() {
        this.customerId = bundle.getLong("customerId")
        customerNotificationsViewModel.customerNotifications = bundle.getParcelable("customerNotifications")!!
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        binding = ViewCustomerNotificationsBinding.inflate(inflater, container, false)
        (binding as ViewCustomerNotificationsBinding).viewModel = customerNotificationsViewModel
        (binding as ViewCustomerNotificationsBinding).setView(this)

        return binding.root as ViewGroup
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    /**
     * Only the done item is consumed; returning false leaves other items to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_accept -> {
                updateCustomerNotifications()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun updateCustomerNotifications() {

        val customerNotificationsModel = CustomersNotificationsModel(
                customerNotificationsViewModel.customerNotifications.reminders,
                customerNotificationsViewModel.customerNotifications.reviews,
                customerNotificationsViewModel.customerNotifications.marketing,
                customerNotificationsViewModel.customerNotifications.waitlist)
        // Each section is dereferenced with !!, so a null section throws here before any request
        // is sent. Reviews and marketing have only their email flag cleared.
        with (customerNotificationsModel) {
            customerNotificationsModel.reminders!!.email.unsubscribed = null
            customerNotificationsModel.reminders!!.sms.unsubscribed = null
            customerNotificationsModel.reviews!!.email.unsubscribed = null
            customerNotificationsModel.marketing!!.email.unsubscribed = null
            customerNotificationsModel.waitlist!!.email.unsubscribed = null
            customerNotificationsModel.waitlist!!.sms.unsubscribed = null
        }

        // The callback's error argument is ignored; failure is read from the model's isError flag.
        add2Disp(requestManager
                .updateCustomerNotifications(customerId, customerNotificationsModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model, _ ->
                    if (model.isError) {
                        // On an error the screen stays open and the marketing request is not sent.
                        OnErrorConsumer.showError(model.error)
                    } else {
                        updateMarketingPreference(customerId, customerNotificationsModel.marketing!!.email.enabled)
                    }
                })
    }

    private fun updateMarketingPreference (customerId: Long, status: Boolean) {
        add2Disp(customerService.updateCustomerMarketingPreference(customerId, status)
                .compose(rxHelper.applySchedulers(true))
                .subscribe({
                    // The screen closes only once the second request finishes, so both calls finish
                    // first.
                    goBack()
                }, {
                    // A failed marketing request also closes the screen, without showing an error.
                    goBack()
                }))
    }

}
