/*
 * Shows one switch for the organization's double-booking setting and saves every toggle at once.
 * On resume it fetches the current setting, keeps it in doubleBooking and sets the switch from its
 * enabled flag. Each later change flips that same object and sends it back. After a successful
 * save the cached organization info is refreshed through orgInfoDb. Any error response is shown
 * through OnErrorConsumer.
 */
package com.obtarix.android.manager.screens.settings.scheduling.doublebooking

import android.os.Bundle
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.databinding.ViewDoubleBookingBinding
import com.obtarix.android.manager.models.scheduling.DoubleBooking
import com.obtarix.android.manager.network.RequestManager
import io.reactivex.Single
import javax.inject.Inject

class DoubleBookingView @JvmOverloads constructor(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var requestManager: RequestManager

    private lateinit var viewBinding: ViewDoubleBookingBinding

    /**
     * Holds the setting last returned by the server. The switch listener changes this instance and
     * sends all of it, so every field except enabled goes back as it was fetched.
     */
    private var doubleBooking: DoubleBooking = DoubleBooking(false)

    init {
        JavaUtils.inject(this)
    }

    /**
     * Returns 0 because the view is built from the binding in inflateView.
     */
    override fun getLayoutRes(): Int = 0
    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewDoubleBookingBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun getTitle(): String = context.getString(R.string.settings_scheduling_double_booking)

    override fun onViewResume() {
        super.onViewResume()
        add2Disp(requestManager.doubleBookingSetting
                .compose(rxHelper.applySchedulers(true))
                .subscribe({ setting, throwable ->
                    if (setting.isError) {
                        OnErrorConsumer.showError(setting.error)
                    } else {
                        doubleBooking = setting
                        viewBinding.enableDoubleBooking.isChecked = setting.enabled
                    }
                }))

        // This listener is set again on every resume, replacing the previous one. Each change
        // starts a save at once, with no confirm step.
        viewBinding.enableDoubleBooking.setOnCheckedChangeListener { _, isChecked ->
            doubleBooking.enabled = isChecked
            add2Disp(requestManager.updateDoubleBookingSetting(doubleBooking)
                    .compose(rxHelper.applySchedulers(true))
                    .flatMap { t ->
                        // Refresh the cached organization info only after a successful update
                        if (t.isError) {
                            Single.just(t)
                        }else {
                            // The refresh result is mapped back to t, so the subscriber gets the
                            // update response whichever branch ran.
                            orgInfoDb.updateOrgInfo().map { t } }
                    }
                    .subscribe { updatedSetting ->
                        if (updatedSetting.isError) {
                            OnErrorConsumer.showError(updatedSetting.error)
                        }
                    })
        }
    }

}
