/*
 * Wraps a single CustomerReviewsModel as bindable properties. Each getter reads a field of that
 * model, and each setter writes the field and then notifies data binding. Replacing the whole
 * model or changing the enabled flag calls notifyChange, which refreshes every binding, while the
 * other setters notify a single field id. The frequency text is built from string and plural
 * resources through the stored context.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreviews

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.communicating.CustomerReviewsModel

class CustomerReviewsViewModel(@param:SuppressLint("StaticFieldLeak") val context: Context) : BaseObservable()
{
    private var customerReviews: CustomerReviewsModel

    /**
     * Starts with a default model so bindings have values before the server settings arrive.
     */
    init {
        customerReviews = CustomerReviewsModel()
    }

    @get:Bindable
    var isCustomerReviewsEnabled: Boolean
        get() = customerReviews.enabled
        set(`val`) {
            customerReviews.enabled = `val`
            // notifyChange refreshes every binding, which also updates
            // suspendReviewRequestEnabledState, since it is derived from the same flag.
            notifyChange()
        }

    @get:Bindable
    var isSuspendReviewRequestsEnabled: Boolean
        get() = customerReviews.suspendrequests
        set(isEnabled) {
            customerReviews.suspendrequests = isEnabled
            notifyChange()
        }

    /**
     * A read-only mirror of the enabled flag. The view checks it to decide whether the frequency
     * picker may open.
     */
    @get:Bindable
    val suspendReviewRequestEnabledState: Boolean
        get() = customerReviews.enabled

    /**
     * Fills the timePeriod string with the number and its day plural. For example, frequency 30
     * gives "30" plus the plural text for 30.
     */
    @get:Bindable
    val reviewRequestFrequency: String
        get() = context.getString(R.string.timePeriod, customerReviews.frequency.toString(), context.resources.getQuantityString(R.plurals.dayPeriod, customerReviews.frequency))

    /**
     * Sends only one property notification, so bindings to other fields are not refreshed.
     */
    fun setReviewRequestFrequency(frequency: Int)
    {
        customerReviews.frequency = frequency
        // data-binding field id
        notifyPropertyChanged(156)
    }

    @get:Bindable
    var isReviewRemindersEnabled: Boolean
        get() = customerReviews.enablereminders
        set(`val`) {
            customerReviews.enablereminders = `val`
            notifyPropertyChanged(155)
        }

    @get:Bindable
    var isAutoPublishNewReviewsEnabled: Boolean
        get() = customerReviews.autopublish
        set(`val`) {
            customerReviews.autopublish = `val`
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var isSuppressIdentifiableInfoEnabled: Boolean
        get() = customerReviews.suppresspii
        set(enabled) {
            customerReviews.suppresspii = enabled
            notifyPropertyChanged(186)
        }

    @get:Bindable
    var isShowCustomerDateEnabled: Boolean
        get() = customerReviews.showcustomersince
        set(enabled) {
            customerReviews.showcustomersince = enabled
            notifyPropertyChanged(165)
        }

    /**
     * Setting this swaps in a new model object, so later property edits write to it and not to the
     * previous one.
     */
    var customerReviewsModel: CustomerReviewsModel
        get() = customerReviews
        set(model) {
            this.customerReviews = model
            notifyChange()
        }
}
