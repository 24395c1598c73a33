/*
 * Shows the customer review settings screen. Each time the view resumes, it loads the settings
 * from the server and hands them to the view model, which the data-bound layout reads and edits.
 * Two public dialog methods act on the settings: one changes the request frequency on the view
 * model, and the other sends the email notification preference straight to the server. The done
 * menu action posts the edited model back and leaves the screen on success. A failed load shows
 * the error and also leaves the screen.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreviews

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewCustomerReviewsBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.communicating.CustomerNotificationsModel
import com.obtarix.android.manager.models.communicating.CustomerReviewsModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject
import javax.inject.Singleton

class CustomerReviewsView(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    /**
     * Created with the controller's context when the controller is constructed. The same instance
     * is bound to the layout in inflateView, and its model is replaced on each resume.
     */
    @Singleton
    var customerReviewsViewModel: CustomerReviewsViewModel = CustomerReviewsViewModel(context)

    override fun getLayoutRes(): Int = 0

    override fun getTitle(): String {
        return context.getString(R.string.customer_reviews)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {

        // The binding receives both the view model and this controller as layout variables.
        binding = ViewCustomerReviewsBinding.inflate(inflater, container, false)
        (binding as ViewCustomerReviewsBinding).viewModel = customerReviewsViewModel
        (binding as ViewCustomerReviewsBinding).view = this
        return binding.root as ViewGroup
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the done action is handled here. Returning false leaves any other item to default
        // handling.
        if (item.itemId == R.id.action_accept) {
            saveCustomerReviewsSettings()
            return true
        }
        return false
    }

    override fun onViewResume() {
        super.onViewResume()

        // Runs on every resume, so returning to the screen reloads the server settings and
        // replaces any unsaved edits held by the view model.
        add2Disp(
            requestManager.customerReviewsSettings
                .compose(rxHelper.applySchedulers(true))
                .subscribe { customerReviewsModelDataResponse, _ ->
                    if (customerReviewsModelDataResponse.isError) {
                        OnErrorConsumer.showError(customerReviewsModelDataResponse.error)
                        // A failed load closes the screen instead of leaving it showing the
                        // default model values.
                        goBack()
                    } else {
                        // Assigning the model calls notifyChange, so every bound field refreshes
                        // at once.
                        customerReviewsViewModel.customerReviewsModel = customerReviewsModelDataResponse
                    }
                })
    }

    fun customerNotifications() {

        val view = LayoutInflater.from(context).inflate(R.layout.customer_notifications, null)
        val dialog = managerDialogs.createAlertDialog()
        dialog.setView(view)
        // Because the dialog is not cancelable, it closes only through its buttons.
        dialog.setCancelable(false)
        view.findViewById<TextView>(R.id.title).setText(R.string.review_requests_notifications_alert_title)
        view.findViewById<TextView>(R.id.customerNotificationsAll).setOnClickListener { _ ->
            dialog.dismiss()
            // Both choices dismiss the dialog first and then send the request. Cancel sends
            // nothing.
            customerNotificationsPreference(true)
        }
        view.findViewById<TextView>(R.id.customerNotificationsNone).setOnClickListener { _ ->
            dialog.dismiss()
            customerNotificationsPreference(false)

        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { _ -> dialog.dismiss() }
        dialog.show()
    }

    private fun customerNotificationsPreference(checked: Boolean) {
        // The preference is always sent for the reviews topic over email. The All button passes
        // true and the None button passes false.
        val customerNotifications = CustomerNotificationsModel("reviews", "email", checked)
        add2Disp(
            requestManager.updateCustomerNotificationsPreference(customerNotifications)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { customerNotificationResponse, _ ->
                    if (customerNotificationResponse.isError) {
                        OnErrorConsumer.showError(customerNotificationResponse.error)
                    } else {
                        // On success the server's status text is shown as a toast, and the screen
                        // stays open.
                        displayHelper.showToast(customerNotificationResponse.status)
                    }
                })
    }

    fun reviewRequestsPicker() {

        // The picker opens only while reviews are enabled, since this property reads the model's
        // enabled flag.
        if (!customerReviewsViewModel.suspendReviewRequestEnabledState) {
            return
        }

        val view = LayoutInflater.from(context).inflate(R.layout.number_picker, null)
        val dialog = managerDialogs.createAlertDialog()
        dialog.setView(view)
        dialog.setCancelable(false)
        // Returns true for every key, so back dismisses the dialog directly and all other keys are
        // consumed.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        })
        val numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)
        // Picker positions 1 to 3 stand for 30, 60 and 90 days. The displayed labels, the initial
        // selection and the OK mapping all depend on this order.
        numberPicker.minValue = 1
        numberPicker.maxValue = 3
        numberPicker.displayedValues = arrayOf("30", "60", "90")
        numberPicker.wrapSelectorWheel = false
        // A stored frequency other than 30, 60 or 90 leaves the picker value unchanged.
        when (customerReviewsViewModel.customerReviewsModel.frequency) {
            30 -> numberPicker.value = 1
            60 -> numberPicker.value = 2
            90 -> numberPicker.value = 3
        }
        val reviewRequestPeriodText = view.findViewById<TextView>(R.id.numberPickerLabel)
        reviewRequestPeriodText.text = context.resources.getQuantityString(R.plurals.dayPeriod, customerReviewsViewModel.customerReviewsModel.frequency)
        // The label is recomputed as position times 30, so position 2 gives the plural text for 60
        // days.
        numberPicker.setOnValueChangedListener { _, _, newVal -> reviewRequestPeriodText.text = context.resources.getQuantityString(R.plurals.dayPeriod, newVal * 30) }
        view.findViewById<TextView>(R.id.cancelPicker).setOnClickListener { _ -> dialog.dismiss() }
        view.findViewById<TextView>(R.id.oKPicker).setOnClickListener { _ ->
            dialog.dismiss()
            var requestDays = 0
            when (numberPicker.value) {
                1 -> requestDays = 30
                2 -> requestDays = 60
                3 -> requestDays = 90
            }
            // The new frequency is held only in the view model until the done action saves it.
            customerReviewsViewModel.setReviewRequestFrequency(requestDays)
        }
        dialog.show()
    }

    private fun saveCustomerReviewsSettings() {

        // When reviews are enabled, the whole edited model is sent as it stands.
        val customerReviewsModel = if (customerReviewsViewModel.customerReviewsModel.enabled) {
            customerReviewsViewModel.customerReviewsModel

        } else {// in case the reviews are disabled - send only the "enable", auto-publish and privacy fields
            // Auto-publish is read through the view model property, which returns the same model
            // field.
            CustomerReviewsModel(
                false,
                customerReviewsViewModel.isAutoPublishNewReviewsEnabled,
                customerReviewsViewModel.customerReviewsModel.suppresspii,
                customerReviewsViewModel.customerReviewsModel.showcustomersince)

        }

            // Success leaves the screen. An error shows the message and keeps the screen open with
            // the edits intact.
            add2Disp(requestManager.updateCustomerReviewsSettings(customerReviewsModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { customerReviewsStatusDataResponse, _ -> if (customerReviewsStatusDataResponse.isError) OnErrorConsumer.showError(customerReviewsStatusDataResponse.error) else goBack() })

    }

}
