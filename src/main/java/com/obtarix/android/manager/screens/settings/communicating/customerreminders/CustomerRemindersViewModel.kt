/*
 * Adapts CustomerRemindersModel for data binding. Each setter writes straight into the current
 * model and calls notifyChange, which refreshes every bindable value at once, so derived values
 * such as isCustomerRemindersEnabled stay in step with the toggles.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreminders

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.communicating.CustomerRemindersModel

class CustomerRemindersViewModel(val context: Context) : BaseObservable() {

    /**
     * Assigning a new model, as the view does after each fetch, refreshes every bound field.
     */
    var customerReminders = CustomerRemindersModel()
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var isSmsRemindersEnabled: Boolean
        get() {
            return customerReminders.smsenabled
        }
        set(value) {
            customerReminders.smsenabled = value
            notifyChange()
        }

    @get:Bindable
    var isEmailRemindersEnabled: Boolean
        get() {
            return customerReminders.emailenabled
        }
        set(value) {
            customerReminders.emailenabled = value
            notifyChange()
        }

    @Bindable
    fun getReminderLeadTime(): String {
        // The lead time serves as both the plural quantity and the format argument, so 48 picks
        // the plural form for 48 and inserts 48.
        return context.resources
            .getQuantityString(
                R.plurals.lead_time,
                customerReminders.leadtime,
                customerReminders.leadtime
            )
    }

    fun setReminderLeadTime(leadTime: Int) {
        customerReminders.leadtime = leadTime
        notifyChange()
    }

    @Bindable
    fun isCustomerRemindersEnabled(): Boolean =
        customerReminders.emailenabled ||
                customerReminders.smsenabled
}
