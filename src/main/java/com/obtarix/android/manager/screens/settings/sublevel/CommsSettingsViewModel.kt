/*
 * Decides the communications banner's text and visibility from stored organisation info. An
 * account whose service provider status id is not 3 is asked to activate. An activated account
 * sees a new-subscription prompt until a day has passed since its lifecycle status changed.
 */
package com.obtarix.android.manager.screens.settings.sublevel

import android.content.Context
import androidx.databinding.BaseObservable
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.JodaTimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import javax.inject.Inject

class CommsSettingsViewModel(val context: Context) : BaseObservable() {

    @set:Inject
    lateinit var jodaTimeUtils: JodaTimeUtils

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    init {
        JavaUtils.inject(this)
    }

    // Service provider status id 3: account is activated
    fun getCommsBannerText(): String =
        if (this.orgInfoDb.organizationInfo.serviceprovider.spstatus.id != 3L) {
            context.getString(R.string.activate_account)
        } else {
            if (getUserSubscriptionStatus()) ""
            else context.getString(R.string.new_subscription)
        }

    fun getCommsBannerVisibility(): Boolean {
        var isVisible: Boolean =
            orgInfoDb.organizationInfo.serviceprovider.spstatus.id != 3L
        if (!isVisible) isVisible = !getUserSubscriptionStatus()
        return isVisible
    }

    private fun getUserSubscriptionStatus(): Boolean {
        val localDateTime =
            jodaTimeUtils.string2LocalDateTime(orgInfoDb.organizationInfo.serviceprovider.lifecyclestatus.changedat)
        val now = jodaTimeUtils.localDateTimeNow()
        // True only once now is strictly later than changedat plus one day. For example, a change
        // at 10:00 on the 5th gives false at 09:00 on the 6th, so the banner stays visible with
        // new_subscription, and true just after 10:00 on the 6th.
        return now.isAfter(localDateTime.plusDays(1))
    }
}
