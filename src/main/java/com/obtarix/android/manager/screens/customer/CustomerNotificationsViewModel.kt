/*
 * Observable state behind the customer notifications screen, wrapping one settings model. It
 * covers four channels: marketing email, review request email, reminder email and reminder SMS.
 * Each channel exposes a writable enabled flag, a read-only unsubscribed flag, the matching global
 * enabled flag and a combined value, and the four combined values feed a single flag for the
 * inactive-preferences text. Replacing the whole model notifies every binding, while each setter
 * notifies only its own property.
 */
package com.obtarix.android.manager.screens.customer

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.obtarix.android.manager.BR
import com.obtarix.android.manager.models.customers.CustomersNotificationsModel

class CustomerNotificationsViewModel(val context: Context) : BaseObservable() {

    /**
     * Replacing the model calls notifyChange, so every bindable getter below is read again; the
     * default instance is used until initArguments supplies one.
     */
    var customerNotifications: CustomersNotificationsModel = CustomersNotificationsModel()
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Writes go straight into the model's marketing email section. Only this property id is
     * notified, so the combined and visibility getters are not re-read by that notification.
     */
    @get:Bindable
    var isMarketingEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.marketing!!.email.enabled
        set(isMarketingEmailCommunicationsEnabled) {
            customerNotifications.marketing!!.email.enabled = isMarketingEmailCommunicationsEnabled
            notifyPropertyChanged(BR.marketingEmailCommunicationsEnabled)
        }

    /**
     * Both !! throw when the email channel or its unsubscribed value is null. When marketing
     * itself is null, ?. yields null and the first !! throws.
     */
    @get:Bindable
    val isMarketingEmailCommunicationsUnsubscribed: Boolean
        get() = customerNotifications.marketing?.email!!.unsubscribed!!

    @get:Bindable
    val isGlobalMarketingEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.global!!.marketing.email.enabled

    /**
     * An unsubscribed channel always counts as true; otherwise the global flag decides, so
     * unsubscribed false with global false gives false.
     */
    @get:Bindable
    val marketingEmailCommunications: Boolean
        get() = if (isMarketingEmailCommunicationsUnsubscribed) true else isGlobalMarketingEmailCommunicationsEnabled

    @get:Bindable
    var isReviewRequestsEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.reviews!!.email.enabled
        set(isReviewRequestsEmailCommunicationsEnabled) {
            customerNotifications.reviews!!.email.enabled = isReviewRequestsEmailCommunicationsEnabled
            notifyPropertyChanged(BR.reviewRequestsEmailCommunicationsEnabled)
        }

    @get:Bindable
    val isReviewRequestsEmailCommunicationsUnsubscribed: Boolean
        get() = customerNotifications.reviews?.email!!.unsubscribed!!

    @get:Bindable
    val isGlobalReviewRequestsEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.global!!.reviews.email.enabled

    @get:Bindable
    val reviewRequestsEmailCommunications: Boolean
        get() = if (isReviewRequestsEmailCommunicationsUnsubscribed) true else isGlobalReviewRequestsEmailCommunicationsEnabled


    @get:Bindable
    var isCustomerRemindersEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.reminders!!.email.enabled
        set(isCustomerRemindersEmailCommunicationsEnabled) {
            customerNotifications.reminders!!.email.enabled = isCustomerRemindersEmailCommunicationsEnabled
            notifyPropertyChanged(BR.customerRemindersEmailCommunicationsEnabled)
        }


    @get:Bindable
    val isCustomerRemindersEmailCommunicationsUnsubscribed: Boolean
        get() = customerNotifications.reminders?.email!!.unsubscribed!!

    @get:Bindable
    val isGlobalCustomerRemindersEmailCommunicationsEnabled: Boolean
        get() = customerNotifications.global!!.reminders.email.enabled

    @get:Bindable
    val customerRemindersEmailCommunications: Boolean
        get() = if (isCustomerRemindersEmailCommunicationsUnsubscribed) true else isGlobalCustomerRemindersEmailCommunicationsEnabled

    @get:Bindable
    var isCustomerRemindersSmsCommunicationsEnabled: Boolean
        get() = customerNotifications.reminders!!.sms.enabled
        set(isCustomerRemindersSmsCommunicationsEnabled) {
            customerNotifications.reminders!!.sms.enabled = isCustomerRemindersSmsCommunicationsEnabled
            notifyPropertyChanged(BR.customerRemindersSmsCommunicationsEnabled)
        }

    @get:Bindable
    val isCustomerRemindersSmsCommunicationsUnsubscribed: Boolean
        get() = customerNotifications.reminders?.sms!!.unsubscribed!!

    @get:Bindable
    val isGlobalCustomerRemindersSmsCommunicationsEnabled: Boolean
        get() = customerNotifications.global!!.reminders.sms.enabled

    @get:Bindable
    val customerRemindersSmsCommunications: Boolean
        get() = if (isCustomerRemindersSmsCommunicationsUnsubscribed) true else isGlobalCustomerRemindersSmsCommunicationsEnabled


    /**
     * Visible when any of the four combined values is false. For example, reminder SMS not
     * unsubscribed with its global flag off gives false, which alone makes this true.
     */
    @get:Bindable
    val inactivePreferencesTextVisibility: Boolean
        get() = !marketingEmailCommunications ||
                !reviewRequestsEmailCommunications ||
                !customerRemindersEmailCommunications ||
                !customerRemindersSmsCommunications
}
