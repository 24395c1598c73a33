/*
 * SquarePos takes card payments through the Square Point of Sale app and records each charge
 * against a booking. initialiseSquarePosClient creates the PosClient and stores the completion
 * callback. startTransaction builds a charge request and launches the Square app for a result. The
 * host's activity result is then passed to processChargeResult, which either shows an error dialog
 * or posts the charge to the server. On success the booking is saved locally, its payments are
 * refetched, the sale is tracked and the stored callback runs, so initialiseSquarePosClient must
 * run before any other call.
 */
package com.obtarix.android.manager.screens.settings.pos.square

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.amplitude.api.Amplitude
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.network.RxHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.DisplayHelper
import com.obtarix.android.manager.R
import com.obtarix.android.manager.analytics.ManagerAnalytics
import com.obtarix.android.manager.analytics.MixpanelParams
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.bookings.BookingModel
import com.obtarix.android.manager.models.bookings.BookingRequestModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments
import com.obtarix.android.manager.services.BookingService
import com.obtarix.android.manager.util.AppUtils
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents
import com.squareup.sdk.pos.ChargeRequest
import com.squareup.sdk.pos.CurrencyCode
import com.squareup.sdk.pos.PosClient
import com.squareup.sdk.pos.PosSdk
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Request code passed to startActivityForResult; the host activity's result handling must match it
 * to know the result belongs in processChargeResult.
 */
const val SQUARE_POS_CHARGE_REQUEST_CODE = 0XFE

/**
 * As a singleton, one instance holds posClient and callBack for every caller, so a later
 * initialiseSquarePosClient call replaces the callback used by earlier flows.
 */
@Singleton
class SquarePos {
    @Inject
    lateinit var crashData: CrashData
    @Inject
    lateinit var appHelper: AppHelper
    @Inject
    lateinit var managerAnalytics: ManagerAnalytics
    @Inject
    lateinit var checkoutDetailsFactory: CheckoutDetailsFactory
    @Inject
    lateinit var checkoutPayments: CheckoutPayments
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var bookingService: BookingService
    @Inject
    lateinit var rxHelper: RxHelper
    @Inject
    lateinit var appUtils: AppUtils
    @Inject
    lateinit var managerDialogs: ManagerDialogs
    @Inject
    lateinit var activityHelper: ActivityHelper
    @Inject
    lateinit var checkoutPaymentsEvents: CheckoutPaymentsEvents
    @Inject
    lateinit var orgInfoDb: OrgInfoDb
    @Inject
    lateinit var displayHelper: DisplayHelper

    /**
     * Collects the network subscriptions started by processChargeResult and processResponse.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by initialiseSquarePosClient; calling startTransaction or processChargeResult first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var posClient: PosClient

    /**
     * Invoked only once a charge has been recorded, the booking saved and payments refetched;
     * every failure path shows a dialog instead.
     */
    private lateinit var callBack: Callbacks.Callback

    fun initialiseSquarePosClient(context: Context, callBack: Callbacks.Callback) {
        this.callBack = callBack
        posClient = PosSdk.createClient(context, appUtils.squareKey)
    }

    /**
     * chargeAmount goes unchanged into ChargeRequest.Builder, and a null customerId or
     * bookingConfirmationIdentifier is forwarded as is; the identifier becomes the note on the
     * Square transaction.
     */
    fun startTransaction(
            activity: Activity, chargeAmount: Int, locationId: String, customerId: String? = null,
            bookingConfirmationIdentifier: String? = null) {

        // The currency comes from the organisation's stored country code, not from the device
        // locale.
        val countryCode = orgInfoDb.serviceprovider.address.countrycode

        val currencyCode = getCurrencyCode(countryCode)

        // enforceBusinessLocation limits the charge to locationId; if Square rejects that
        // location, the result arrives as ILLEGAL_LOCATION_ID and gets its own dialog in
        // handleSquareError.
        val request = ChargeRequest.Builder(chargeAmount, currencyCode)
                .autoReturn(3200, TimeUnit.MILLISECONDS)
                .enforceBusinessLocation(locationId)
                .customerId(customerId)
                .note(bookingConfirmationIdentifier)
                .build()

        try {
            val intent = posClient.createChargeIntent(request)
            activity.startActivityForResult(intent, SQUARE_POS_CHARGE_REQUEST_CODE)
        } catch (squareException: ActivityNotFoundException) {
            // Square Point of Sale app is not installed; offer the Play Store listing
            managerDialogs.showSquarePosInstall(Callbacks.Callback { posClient.openPointOfSalePlayStoreListing() })
        }

    }

    /**
     * Maps a country to a currency, defaulting to USD: "CA" gives CAD, "US" gives USD, and any
     * other code such as "GB" also gives USD.
     */
    private fun getCurrencyCode(countryCode: String): CurrencyCode {
        var currencyCode = CurrencyCode.USD
        when (countryCode) {
            "CA" -> currencyCode = CurrencyCode.CAD
            "US" -> currencyCode = CurrencyCode.USD
        }
        return currencyCode
    }

    /**
     * data must be the non-null Intent from the Square result; RESULT_OK means the charge went
     * through in Square, and any other code is parsed as a ChargeRequest.Error.
     */
    fun processChargeResult(resultCode: Int, data: Intent, bookingId: Long) {
        if (resultCode == Activity.RESULT_OK) {
            val success = posClient.parseChargeSuccess(data)
            val result = BookingRequestModel()
            // The server transaction id is sent when Square supplies one, otherwise the client
            // transaction id, so exactly one of chargeid and clientchargeid is filled.
            if (success.serverTransactionId != null) {
                result.chargeid = success.serverTransactionId
            } else {
                result.clientchargeid = success.clientTransactionId
            }
            // The BiConsumer receives either a model or an error; the short-circuiting || means
            // bookingReturnModel is read only when error is null.
            disposables.add(requestManager.squareBooking(bookingId, result)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { bookingReturnModel, error ->
                        if (error != null || bookingReturnModel.isError) {
                            // The network error takes precedence; the model's own error is used
                            // only when the call itself succeeded.
                            OnErrorConsumer.showNoError(error ?: bookingReturnModel.error)
                            sendAmplitudeEventForOfflineTransactionFailure()
                            // Dismissing the dialog closes the checkout flow.
                            managerDialogs.showSquareInvoicePaymentError(Callbacks.Callback { checkoutPayments.closeCheckoutFlow(true) })
                        } else {
                            val bookingModelFromServer = bookingReturnModel.booking
                            processResponse(bookingModelFromServer, getMixP4SquarePayment())

                        }
                    })
        } else {
            val error = posClient.parseChargeError(data)
            handleSquareError(error)
        }
    }

    /**
     * A booking that carries an error stops here via processError. Otherwise the booking is
     * written to the local database, then payments are fetched. The fetch uses the booking id held
     * in checkoutDetails rather than the saved model's id.
     */
    private fun processResponse(bookingModelFromServer: BookingModel, mixPanelParams: MixpanelParams) {
        if (bookingModelFromServer.isError) {
            checkoutPayments.processError(bookingModelFromServer.error)
            return
        }
        disposables.add(bookingService.updateBookingToDb(bookingModelFromServer)
                .flatMap { bookingModel -> requestManager.getPayments(checkoutDetailsFactory.checkoutDetails.bookingId) }
                .compose(rxHelper.applySchedulers(false, false))
                .subscribe({ paymentsModel ->
                    checkoutDetailsFactory.checkoutDetails.paymentsModel = paymentsModel
                    // Must follow the assignment above, because trackPaymentEvent reads
                    // paymentsModel from checkoutDetails.
                    trackPaymentEvent(mixPanelParams)
                    checkoutPayments.sendCheckoutCompleteEvent()
                    // Runs last, after payments are stored and both analytics events are sent.
                    callBack.done()
                }, {
                    managerDialogs.showSquareInvoicePaymentError(Callbacks.Callback { checkoutPayments.closeCheckoutFlow(true) })
                }))
    }

    /**
     * The params pair the main button text with a payment-mode label and an empty addlInfo.
     */
    private fun getMixP4SquarePayment(): MixpanelParams {
        return MixpanelParams(checkoutPaymentsEvents.getParamsMainBtnText(), appHelper.getString(R.string.mixp_event_checkout_payment_mode_stripeterminal), "")
    }

    /**
     * When addlInfo equals the store-for-later string, that text moves into btnText and addlInfo
     * is cleared before the sale is tracked.
     */
    private fun trackPaymentEvent(mixPanelParams: MixpanelParams) {
        if (mixPanelParams.addlInfo == appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later)) {
            mixPanelParams.btnText = appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later)
            mixPanelParams.addlInfo = ""
        }
        managerAnalytics.trackSale(checkoutDetailsFactory.checkoutDetails.paymentsModel, mixPanelParams)

    }

    /**
     * Each error code chooses a title and message for the same dialog; codes without their own
     * branch show Square's raw debug description.
     */
    private fun handleSquareError(error: ChargeRequest.Error) {
        when (error.code) {
            ChargeRequest.ErrorCode.TRANSACTION_CANCELED -> {
                managerDialogs.showSquareTransactionError(activityHelper.activityContext.getString(R.string.something_wrong), activityHelper.activityContext.getString(R.string.square_transaction_cancelled))
            }
            ChargeRequest.ErrorCode.ILLEGAL_LOCATION_ID -> {
                managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.square_illegal_location_title), activityHelper.activity.getString(R.string.square_illegal_location_msg))
            }
            ChargeRequest.ErrorCode.USER_NOT_ACTIVATED -> {
                managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.something_wrong), activityHelper.activity.getString(R.string.square_user_code_not_activated))
            }
            ChargeRequest.ErrorCode.USER_NOT_LOGGED_IN -> {
                managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.something_wrong), activityHelper.activity.getString(R.string.square_user_not_loggedin))
            }
            ChargeRequest.ErrorCode.INVALID_REQUEST -> {
                val debugMessage = error.debugDescription
                // A plain substring test on Square's debug text: any INVALID_REQUEST mentioning
                // CURRENCY_CODE gets the currency-mismatch message, and every other one shows the
                // raw text.
                if (debugMessage.contains("CURRENCY_CODE")) {
                    managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.something_wrong), activityHelper.activity.getString(R.string.square_currency_mismatch))
                } else {
                    managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.something_wrong), error.debugDescription)
                }
            }
            else -> {
                managerDialogs.showSquareTransactionError(activityHelper.activity.getString(R.string.something_wrong), error.debugDescription)
            }
        }
    }

    /**
     * Logged only when the server call recording a Square charge fails. A JSONException from
     * building the properties is reported to crashData, and the event is then not sent.
     */
    private fun sendAmplitudeEventForOfflineTransactionFailure() {
        val eventProps = JSONObject()
        try {
            eventProps.put("Device", "abm")
            Amplitude.getInstance().logEvent(activityHelper.activityContext.getString(R.string.amp_square_offline_checkout_failure), eventProps)
        } catch (e: JSONException) {
            crashData.e("squarePos", e)
        }
    }
}
