/*
 * Shows two switches bound to a PaymentSettingsModel passed in under "paymentSettings": one
 * applies card capture to all services, the other limits it to new clients. Each tap writes the
 * switch state into the model and sends the whole model through
 * requestManager.updatePaymentsSettings. A failed response flips the switch back, while a success
 * replaces the local model with the server's copy. The new-clients switch is disabled whenever
 * capture applies to all services. On back, the latest model is returned under the same key so the
 * previous screen can pick up the changes.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.os.Bundle
import android.widget.Switch

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

class CreditCardCaptureSettingsView(bundle: Bundle? = null):BaseController(bundle) {

    @BindView(R.id.enableCaptureServices)
    lateinit var enableCaptureServices: Switch

    @BindView(R.id.enableNewClients)
    lateinit var enableNewClients: Switch

    @set:Inject
    lateinit var requestManager: RequestManager

    private var payments: PaymentSettingsModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String {
        return context.getString(R.string.credit_card_capture)
    }

    override fun initArguments() {
        super.initArguments()
        payments = bundle.getParcelable("paymentSettings")
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_credit_card_capture_settings
    }

    override fun onViewResume() {
        super.onViewResume()

        // A null field leaves its switch in the layout default. Example: applytoallservices true
        // checks the capture switch and disables the new-clients one.
        if(payments?.applytoallservices != null){
            enableCaptureServices.isChecked = payments?.applytoallservices!!
            enableNewClients.isEnabled = !payments?.applytoallservices!!
        }

        if(payments?.newcustomersonly != null){
            enableNewClients.isChecked = payments?.newcustomersonly!!
        }

        // Click listeners fire only on user taps, so the programmatic isChecked and toggle calls
        // below do not send another request.
        enableCaptureServices.setOnClickListener {
            payments?.applytoallservices = enableCaptureServices.isChecked

            disposables.add(requestManager.updatePaymentsSettings(payments)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe{ it, e ->
                        if(it.isError){
                            // Revert the switch when the update fails
                            OnErrorConsumer.showError(it.error)
                            // Example: the user turns the switch off, the model is set to false
                            // and the request fails; toggle turns the switch back on and the model
                            // is re-synced to true.
                            enableCaptureServices.toggle()
                            payments?.applytoallservices = enableCaptureServices.isChecked
                        }
                        else{
                            // The server's copy becomes the model, and the new-clients switch is
                            // enabled only when capture for all services is off.
                            payments = it
                            enableCaptureServices.isChecked = it.applytoallservices!!
                            enableNewClients.isEnabled = !it.applytoallservices!!
                        }
                    })
        }

        enableNewClients.setOnClickListener {
            payments?.newcustomersonly = enableNewClients.isChecked

            disposables.add(requestManager.updatePaymentsSettings(payments)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe{ it, e ->
                        if(it.isError){
                            OnErrorConsumer.showError(it.error)
                            enableNewClients.toggle()
                            payments?.newcustomersonly = enableNewClients.isChecked
                        }
                        else{
                            payments = it
                        }
                    })
        }
    }

    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        bundle.putParcelable("paymentSettings", payments)
        return GoBackResult(false, bundle)
    }
}
