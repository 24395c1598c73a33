/*
 * Shows and edits customer reminder settings. Each time the view resumes, it fetches the settings
 * from RequestManager and hands them to CustomerRemindersViewModel, which the bound layout reads
 * and writes. The toggles and the lead-time dialog change only that in-memory model. Nothing
 * reaches the server until the accept menu item sends the whole model, and the screen then closes.
 * The all/none notification dialog works separately: it sends one preference update at once and
 * shows the server's status in a toast.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreminders

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewCustomerRemindersBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.communicating.CustomerNotificationsModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject
import javax.inject.Singleton

class CustomerRemindersView(bundle: Bundle? = null) :
    BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @Singleton
    var customerRemindersViewModel = CustomerRemindersViewModel(context)

    override fun getLayoutRes() = 0

    override fun getTitle(): String = context.getString(R.string.customer_reminders)

    /**
     * The binding receives both the view model and this controller as `view`, so the layout can
     * read the settings and call this controller's public methods.
     */
    override fun inflateView(container: ViewGroup): ViewGroup {
        binding =
            ViewCustomerRemindersBinding.inflate(inflater, container, false).apply {
                viewModel = customerRemindersViewModel
                view = this@CustomerRemindersView
            }
        return binding.root as ViewGroup
    }

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) =
        menuInflater.inflate(R.menu.menu_done, menu).run { Unit }

    /**
     * Only the accept item is consumed. Returning false for any other item leaves it to be handled
     * elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId == R.id.action_accept) {
            true -> {
                saveCustomerRemindersSettings()
                true
            }
            else -> {
                false
            }
        }

    /**
     * Runs on every resume, so any unsaved edits in the view model are replaced by the server
     * copy. On error the message is shown and the screen is left, because there is no loaded model
     * to edit.
     */
    override fun onViewResume() {
        super.onViewResume()
        add2Disp(requestManager.getCustomerRemindersSettings()
            .compose(rxHelper.applySchedulers(true))
            .subscribe { model, _ ->
                when (model.isError) {
                    true -> {
                        OnErrorConsumer.showError(model.error)
                        goBack()
                    }
                    false -> {
                        customerRemindersViewModel.customerReminders = model
                    }
                }
            })
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun reminderLeadTimePicker() {
        // The dialog opens only when SMS or email reminders are on, since a lead time applies to
        // neither otherwise.
        if (!customerRemindersViewModel.customerReminders.smsenabled &&
            !customerRemindersViewModel.customerReminders.emailenabled
        )
            return
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.number_picker,
                    null)
        val dialog = managerDialogs.createAlertDialog()
        dialog.setView(view)
        dialog.setCancelable(false)
        // Returning true consumes every key event, and only back also dismisses the dialog.
        dialog.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) dialog.dismiss()
            true
        }
        // Picker positions 1-6 stand for lead times of 1, 2, 3, 24, 48 and 72 hours
        val picker = view.findViewById<NumberPicker>(R.id.numberPicker)
        picker.minValue = 1
        picker.maxValue = 6
        picker.displayedValues = arrayOf("1", "2", "3", "24", "48", "72")
                    picker.wrapSelectorWheel = false
                // A stored lead time of 24 selects position 4. A stored value outside the six
                // listed leaves the picker at its default position, while the label below still
                // uses the stored number.
                when (customerRemindersViewModel.customerReminders.leadtime) {
            1 -> picker.value = 1
            2 -> picker.value = 2
            3 -> picker.value = 3
            24 -> picker.value = 4
            48 -> picker.value = 5
                    72 -> picker.value = 6
        }
        val numberPickerLabel = view.findViewById<TextView>(R.id.numberPickerLabel)
        numberPickerLabel.text =
            context.resources.getQuantityString(R.plurals.hour, customerRemindersViewModel.customerReminders.leadtime)
        // The label takes the hour count shown at the new position: position 5 reads
        // displayedValues[4], "48", so the plural form for 48 is used.
        picker.setOnValueChangedListener { _, _, _ ->
            numberPickerLabel.text = context.resources.getQuantityString(R.plurals.hour, picker.displayedValues[picker.value - 1].toInt())
        }
        view.findViewById<TextView>(R.id.cancelPicker)
            .setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.oKPicker)
            .setOnClickListener {
                dialog.dismiss()
                // Maps the position back to hours, so position 4 gives 24. The value is only
                // stored in the view model and reaches the server when the accept menu item is
                // chosen.
                val leadTime =
                    when (picker.value) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 24
                        5 -> 48
                        6 -> 72
                        else -> 0
                    }
                customerRemindersViewModel.setReminderLeadTime(leadTime)
            }
        dialog.show()
    }

    /**
     * method is passed through unchanged to the preference request. "All" sends enabled true and
     * "None" sends false, each after closing the dialog.
     */
    fun customerNotifications(method: String) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.customer_notifications,
                    null)
        val dialog = managerDialogs.createAlertDialog()
        dialog.setView(view)
        dialog.setCancelable(false)
        view.findViewById<TextView>(R.id.title).setText(R.string.review_reminders_notifications_alert_title)
        view.findViewById<TextView>(R.id.customerNotificationsAll).setOnClickListener {
            dialog.dismiss()
            customerNotificationsPreference(
                method,
                true
            )
        }
        view.findViewById<TextView>(R.id.customerNotificationsNone).setOnClickListener {
            dialog.dismiss()
            customerNotificationsPreference(
                method,
                false
            )
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun customerNotificationsPreference(method: String, enabled: Boolean) {
        // The update is always scoped to "reminders". On success the server's status text is shown
        // as a toast, and the local model is left unchanged.
        val model = CustomerNotificationsModel("reminders", method, enabled)
        add2Disp(requestManager.updateCustomerNotificationsPreference(model)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { response, _ ->
                when (response.isError) {
                    true -> {
                        OnErrorConsumer.showError(response.error)
                    }
                    false -> {
                        displayHelper.showToast(response.status)
                    }
                }
            })
    }

    /**
     * Sends the model as currently edited. On error the screen stays open with the edits intact so
     * the user can retry; on success the screen closes.
     */
    private fun saveCustomerRemindersSettings() {
        add2Disp(requestManager.updateCustomerRemindersSettings(customerRemindersViewModel.customerReminders)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { model, _ ->
                when (model.isError) {
                    true -> {
                        OnErrorConsumer.showError(model.error)
                    }
                    false -> {
                        goBack()
                    }
                }
            })
    }
}
