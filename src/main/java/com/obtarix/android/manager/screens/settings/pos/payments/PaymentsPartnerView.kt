/*
 * Shows and edits the organization's payment-partner settings, held in a PaymentSettingsModel read
 * from the controller bundle under "paymentSettings". On each resume the screen either follows a
 * deep link path to a sub-screen or fills its views from payments. The switch sends changes
 * through requestManager, and the other rows open child screens that receive the same bundle.
 * Changes to payments are copied into orgInfoDb through updateOrgInfoDb, and a back press writes
 * payments to paymentSettingsDb. In sign-up mode a timer on pickerHandler may open the location
 * picker once, and onViewPause cancels that timer.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.PaymentSettingsDb
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.sublevel.PosSettingsView
import javax.inject.Inject

class PaymentsPartnerView(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var paymentSettingsDb: PaymentSettingsDb

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @BindView(R.id.paymentPartnerLogo)
    lateinit var paymentPartnerLogo: ImageView

    @BindView(R.id.squareLocations)
    lateinit var squareLocations: TextView

    @BindView(R.id.enablePayments)
    lateinit var enablePayments: SwitchCompat

    @BindView(R.id.paymentSettings)
    lateinit var paymentSettings: TextView

    @BindView(R.id.pointOfSale)
    lateinit var pointOfSale: TextView

    @BindView(R.id.disconnectButton)
    lateinit var disconnectButton: Button

    /**
     * Current settings: they start from the bundle, are replaced by server responses, and are put
     * back into the bundle before each child screen opens.
     */
    private var payments: PaymentSettingsModel? = null
    /**
     * Read from the bundle; it changes back navigation and allows the automatic location picker.
     */
    private var isFromSignUp = false
    /**
     * Set when the automatic picker fires, so later resumes of this controller instance don't
     * schedule it again.
     */
    private var locationsPickerShown = false
    /**
     * Created on first use; a Handler built with no Looper binds to the looper of the thread that
     * first touches it.
     */
    private val pickerHandler by lazy { Handler() }

    override fun getTitle() = context.getString(R.string.paymentPartner)

    override fun getLayoutRes(): Int = R.layout.view_payment_partner

    init {
        JavaUtils.inject(this@PaymentsPartnerView)
    }

    override fun initArguments() {
        isFromSignUp = bundle.getBoolean("isFromSignUp")
        payments = bundle.getParcelable("paymentSettings")
        // Pushes the passed settings into orgInfoDb at once, before any view is shown.
        updateOrgInfoDb()
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // Rereads payments from the bundle, which the row handlers and deep links write the latest
        // copy into before they navigate.
        payments = bundle.getParcelable("paymentSettings")
        populateUI()
        openLocationsPickerLater()
    }

    override fun onViewResume() {
        super.onViewResume()
        // A deep link path takes priority: when checkDeepLinks navigates away, the views are not
        // filled and no picker is scheduled.
        if (checkDeepLinks()) {
            return
        }
        populateUI()
        openLocationsPickerLater()
    }

    override fun onViewPause() {
        super.onViewPause()
        // Drops any pending picker post so it cannot navigate after the screen has paused.
        pickerHandler.removeCallbacksAndMessages(null)
    }

    private fun openLocationsPickerLater() {
        // During sign-up, a Square account with more than one location opens the location picker
        // once by itself after one second. The size != null check covers a missing list.
        if (!locationsPickerShown && isFromSignUp && payments?.externallocations?.size != null && payments?.externallocations!!.size > 1) {
            // Clears an earlier post, so a restore followed by a resume still schedules only one
            // picker.
            pickerHandler.removeCallbacksAndMessages(null)
            pickerHandler.postDelayed({
                locationsPickerShown = true
                // A fresh bundle is used here, unlike the row handlers, which reuse this screen's
                // bundle.
                val localBundle = Bundle()
                localBundle.putBoolean("isFromSignUp", true)
                localBundle.putParcelable("paymentSettings", payments)
                goForward(SquareLocationsView::class.java, localBundle)
            }, 1000)
        }
    }

    override fun onBackPressed(): GoBackResult {
        // Saves the current settings on every back press. In sign-up mode it does its own back
        // navigation and returns GoBackResult(true); otherwise it returns GoBackResult(false).
        paymentSettingsDb.updatePaymentSettings(payments!!)
        return if (isFromSignUp) {
            flow.create().skipOnBackCall(true).skipPreviousScreen(true).goBack()
            GoBackResult(true)
        } else {
            GoBackResult(false)
        }
    }

    /**
     * Runs on every restore and resume; setOnClickListener replaces the previous listener, so the
     * handlers don't stack.
     */
    private fun populateUI() {
        val paymentProvider = payments?.type
        // Only the type "square" shows the locations row; any other type, or a null payments,
        // shows the stripelogo drawable.
        if (paymentProvider == "square") {
            paymentPartnerLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.squarelogo))
            squareLocations.visibility = View.VISIBLE
        } else {
            paymentPartnerLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stripelogo))
            squareLocations.visibility = View.GONE
        }
        // A null payments and a null paymentsenabled both leave the switch off.
        enablePayments.isChecked = if (payments != null) payments?.paymentsenabled ?: false else false
        updatePayments()

        enablePayments.setOnClickListener {
            // The model is changed before the request so the server gets the new value. On error,
            // the switch and the model are both flipped back: turning payments on and getting an
            // error leaves the switch off and paymentsenabled false.
            payments?.paymentsenabled = enablePayments.isChecked
            disposables.add(requestManager.updatePaymentsSettings(payments)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe({ response, _ ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                            enablePayments.toggle()
                            payments?.paymentsenabled = enablePayments.isChecked
                        } else {
                            updatePayments()
                            payments = response
                        }
                    }))
        }

        paymentSettings.setOnClickListener {
            // The shared bundle carries the latest payments to the child screen, and onViewRestore
            // reads it back from there.
            bundle.putParcelable("paymentSettings", payments)
            goForward(PaymentSettingsView::class.java, bundle)
        }

        pointOfSale.setOnClickListener {
            bundle.putParcelable("paymentSettings", payments)
            goForward(PosSettingsView::class.java, bundle)
        }

        squareLocations.setOnClickListener {
            bundle.putParcelable("paymentSettings", payments)
            goForward(SquareLocationsView::class.java, bundle)
        }

        disconnectButton.setOnClickListener {
            // On success, the server's reply replaces payments, the org info is rewritten from it,
            // and the screen goes back.
            add2Disp(requestManager.deletePaymentsSettings()
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe({ response, _ ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                        } else {
                            payments = response
                            updateOrgInfoDb()
                            goBack()
                        }
                    }))
        }
    }

    private fun updatePayments() {
        // The three rows follow the switch: enabled and purple when it is on, disabled and
        // border_color when it is off. The call at the end then syncs orgInfoDb.
        paymentSettings.isEnabled = enablePayments.isChecked
        pointOfSale.isEnabled = enablePayments.isChecked
        squareLocations.isEnabled = enablePayments.isChecked
        if (enablePayments.isChecked) {
            paymentSettings.setTextColor(ContextCompat.getColor(context, R.color.purple))
            pointOfSale.setTextColor(ContextCompat.getColor(context, R.color.purple))
            squareLocations.setTextColor(ContextCompat.getColor(context, R.color.purple))
        } else {
            paymentSettings.setTextColor(ContextCompat.getColor(context, R.color.border_color))
            pointOfSale.setTextColor(ContextCompat.getColor(context, R.color.border_color))
            squareLocations.setTextColor(ContextCompat.getColor(context, R.color.border_color))
        }
        updateOrgInfoDb()
    }

    private fun updateOrgInfoDb() {
        // Copies paymentsenabled and type from payments into the stored service provider and
        // writes the record back, so the stored record follows payments after each call.
        val orgInfo = orgInfoDb.organizationInfo
        orgInfo.serviceprovider.isPaymentsenabled = payments?.paymentsenabled!!
        orgInfo.serviceprovider.paymentsprovider = payments?.type
        orgInfoDb.updateOrgInfo(orgInfo)
    }

    /**
     * Opens the screen the deep link path points to; returns true if one was opened.
     **/
    private fun checkDeepLinks(): Boolean {
        val path = bundle.getString("path") ?: return false
        // Matching uses contains, so a label may appear anywhere in the path. The GIFT_CERTS label
        // is checked first and opens PosSettingsView; the CANCELLATION_POLICY label opens
        // PaymentSettingsView.
        when {
            path.contains(JavaUtils.DeepLinks.GIFT_CERTS.label) -> {
                bundle.putParcelable("paymentSettings", payments)
                goForward(PosSettingsView::class.java, bundle)
                return true
            }
            path.contains(JavaUtils.DeepLinks.CANCELLATION_POLICY.label) -> {
                bundle.putParcelable("paymentSettings", payments)
                goForward(PaymentSettingsView::class.java, bundle)
                return true
            }
            else -> return false
        }
    }
}
