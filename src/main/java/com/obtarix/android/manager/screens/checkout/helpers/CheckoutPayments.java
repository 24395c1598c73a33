/*
 * Runs the checkout payment screen. It turns charge-amount changes into screen events, sends
 * main-button and secondary-button clicks to the card, cash, gift-certificate or store-card flows,
 * and serves as the callback that receives Stripe Terminal reader events. Each payment path builds
 * a request model and calls RequestManager. The resulting booking goes to processResponse, or gift
 * results to processGiftCertPayment, which refresh the stored payments, log analytics and fire
 * ON_PAYMENT_DONE. State shared across calls is the isInited guard, paymentType (set just before
 * the completion event reads it) and a reader-registered flag in prefs. init (or initialise) must
 * run first, because it subscribes the amount observers and registers this object with the
 * terminal manager; exit undoes that.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import android.os.Bundle;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.MixpanelParams;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.hsfm.TextObserverEvent;
import com.obtarix.android.manager.models.bookings.Booking2Model;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.GiftCertRedemptionRequestModel;
import com.obtarix.android.manager.models.payment.CreditCardRequestModel;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.main.InvoiceItemComparator;
import com.obtarix.android.manager.screens.settings.pos.stripe.StripeTerminalFirmwareUpdateView;
import com.obtarix.android.manager.stripeterminal.StripeTerminalCallBack;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;
import com.obtarix.android.manager.util.ReaderEvent;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.obtarix.android.manager.viewstates.pos.statemachine.ScreenEvent;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentStatus;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One injected instance holds isInited and paymentType across checkout visits, so resetting
 * happens through initialise() or exit()/init() rather than through construction.
 */
@Singleton
public class CheckoutPayments extends BaseCheckoutPayments implements StripeTerminalCallBack {

    private static final String TAG = "CheckoutPayments";

    @Inject protected AppHelper appHelper;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected JavaPrefs prefs;
    @Inject protected JodaTimeUtils jodaTimeUtils;
    @Inject protected BaseUtils baseUtils;
    @Inject protected RequestManager requestManager;
    @Inject protected Flow flow;
    @Inject protected RxHelper rxHelper;

    /**
     * Used to sort invoice items before the completion event reads element 0 as the service
     * amount.
     */
    private InvoiceItemComparator invoiceItemComparator = new InvoiceItemComparator();
    /**
     * Pairs init and exit so each runs its body only once per cycle, which keeps the amount
     * observers from being subscribed twice.
     */
    private boolean isInited;
    /**
     * Written by each success path just before sendCheckoutCompleteEvent reports it as "Payment
     * method". It keeps the last value until another payment overwrites it.
     */
    private String paymentType;

    /**
     * Work is deferred to subscription time and runs on the io scheduler. exit() clears the
     * isInited guard when it is set, so the following init() always rebuilds the observers and
     * callback registration instead of returning early. Emits true once both are done.
     */
    public Single<Boolean> initialise() {
        return Single.defer(() -> {
            exit();
            init();
            return Single.just(true);
        })
        .subscribeOn(Schedulers.io());
    }

    @Override public void init() {
        // A repeated call returns immediately until exit() clears the flag, so subscriptions and
        // the reader callback are registered once.
        if (isInited) return;
        isInited = true;

        super.init();
        crashData.crumb(TAG, "init::");
        connectObservers();

        // From here on, reader connection, status and discovery events arrive through the
        // StripeTerminalCallBack overrides below.
        stripeTerminalManager.initStripeTerminalCallBack(this);
    }

    public void initReader() {
        crashData.crumb(TAG, "initialising stripe terminal reader::");
        // The firmware-update flag is reset to false before the terminal starts.
        stripeTerminalManager.setFirmwareUpdate(false);
        stripeTerminalManager.initStripeTerminal();
    }

    public void connectReader() {
        // The current charge amount is pushed to the manager as a currency string before
        // connecting, so the reader works with the amount shown on screen.
        stripeTerminalManager.setChargeAmount(JavaUtils.getCurrencyInString(checkoutDetails().getChargeAmount()));
        stripeTerminalManager.connectReader();
    }

    @Override public void exit() {
        // Does nothing unless init ran, which keeps exit safe to call from initialise() and
        // closeCheckoutFlow() in any order.
        if (!isInited) return;
        isInited = false;

        super.exit();
        crashData.crumb(TAG, "exit::");
        // reset screen back to its initial state
        checkoutPaymentsEvents.setScreen(CheckoutPaymentsEvents.CheckoutEventResult.MANUAL_PAYMENT_CARD);
        // The main button text is blanked with a null flag as part of the reset.
        checkoutPaymentsEvents.triggerTextChangeMainBtn(appHelper.getString(R.string.empty_string), null);
    }

    public void onMenuClose() {
        // The confirm callback of the close dialog leaves checkout with skipOnBackCall set to
        // true.
        managerDialogs.onMenuClose(() -> closeCheckoutFlow(true));
    }

    public void closeCheckoutFlow(boolean skipOnBackCall) {
        // Teardown runs before navigation so the singleton's state is reset before the previous
        // screen refreshes.
        exit();
        flow.create()
            .setGoBackAndRefresh()
            .skipOnBackCall(skipOnBackCall)
            .exitCurrFlow(true)
            .goBack();
    }

    private void connectObservers() {
        // Connect to amount updates observables
        disposables.add(checkoutDetails().getAmountObservable()
            .subscribeOn(Schedulers.computation())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe(amount -> amountChanged(amount, false)));

        disposables.add(checkoutDetails().getGiftCertAmountObservable()
            .subscribeOn(Schedulers.computation())
            .observeOn(JavaUtils.getUiScheduler())
            .subscribe(amount -> amountChanged(amount, true)));
    }

    public void checkIfPaymentComplete() {
        crashData.crumb(TAG, "checkIfPaymentComplete::");
        // ON_PAYMENT_DONE fires only when checkout details report the payment as complete;
        // otherwise only a crumb is logged.
        if (checkoutDetails().isPaymentComplete()) {
            fire(ReaderEvent.ON_PAYMENT_DONE);
        }
    }

    /**
     * Synchronized because both amount streams call in here. The main button text is refreshed for
     * either source. screenStateMachine is checked for null because it may not be set when the
     * first amount arrives.
     */
    private synchronized void amountChanged(float amount, boolean fromGiftView) {
        crashData.crumb(TAG, "amountChanged::amount: " + amount + " fromGiftView:" + fromGiftView);
        if (screenStateMachine != null) {
            screenStateMachine.updateMainBtnText();
        }
        if (!fromGiftView) {
            CheckoutPaymentsEvents.CheckoutEventResult event
                            = CheckoutPaymentsEvents.CheckoutEventResult.AMOUNT_CHANGED;
            // The amount is attached to the shared enum constant just before emission, so
            // subscribers read it from event.object at delivery time.
            event.object = amount;
            checkoutPaymentsEvents.onNext(event);
        } else {
            // Gift-certificate amount changes are emitted only while the gift-cert state is
            // active; otherwise they are dropped after the button refresh.
            if (isGiftCertStateActive()) {
                CheckoutPaymentsEvents.CheckoutEventResult event
                                = CheckoutPaymentsEvents.CheckoutEventResult.GIFT_AMOUNT_CHANGED;
                event.object = amount;
                checkoutPaymentsEvents.onNext(event);
            }
        }
    }

    //region -------------------------- Payment Flow ---------------------------
    private void captureCard() {
        crashData.crumb(TAG, "captureCard::");
        // Returns silently when the card form is incomplete (the true argument is passed to the
        // check).
        if (!ccWrapper.isCardDetailsFilled(true)) return;

        // Tokenises with a null amount because the card is only stored against the booking, not
        // charged.
        disposables.add(chargeCardWithAmount(null)
            .flatMap(paymentDetails -> {
                if (paymentDetails.isError()) {
                    return Single.just(CreditCardRequestModel.createWithError(paymentDetails.getError()));
                } else {
                    String stripeToken = paymentDetails.getStripeToken();
                    // Throwing inside flatMap routes to the onError handler,
                    // OnErrorConsumer::showError, instead of the success branch.
                    if (JavaUtils.isEmpty(stripeToken)) throw new IllegalArgumentException("Stripe token cannot be empty");

                    CreditCardRequestModel requestModel = new CreditCardRequestModel();
                    requestModel.setStripetoken(stripeToken);
                    return Single.just(requestModel);
                }
            })
            .flatMap(requestModel -> {
                // An error from tokenising is carried forward as an error Booking2Model, so the
                // server call is skipped and the subscriber shows it.
                if (requestModel.isError()) {
                    return Single.just(Booking2Model.createWithError(requestModel.getError()));
                } else {
                    long bookingId = checkoutDetails().getBookingId();
                    // A booking id of 0 is treated as no booking and fails the chain through
                    // onError.
                    if (bookingId == 0) throw new IllegalArgumentException("Booking id cannot be empty");
                    return requestManager.captureCard(bookingId, requestModel);
                }
            })
            .compose(rxHelper.applySchedulers(true, false))
            .subscribe(booking2Model -> {
                // showIfError shows the error and returns true, which stops the chain before
                // paymentType is set or navigation happens.
                if (OnErrorConsumer.showIfError(booking2Model)) return;
                paymentType = "cc";
                // processResponse starts its own asynchronous refresh, and navigation to
                // appointment details is emitted right after without waiting for it.
                processResponse(booking2Model.getBooking(), getMixp4StoreCardForLaterUse());
                checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.GOTO_APPT_DETAILS);
            }, OnErrorConsumer::showError));
    }

    private Single<PaymentDetails> chargeCardWithAmount(String amount) {
        // defer makes createToken run only on subscription, on the io scheduler. The token is then
        // wrapped with the given amount, which may be null.
        return Single.defer(() -> ccWrapper.createToken())
                .subscribeOn(Schedulers.io())
                .flatMap(tokenId -> Single.just(PaymentDetails.createWithNewCard(amount, tokenId)));
    }

    //region ---------------- Manage Stripe Terminal Reader Flow ----------------
    // checks for a reader firmware update at most once a month
    private void checkForReaderFirmwareUpdate() {
        // The stored timestamp defaults to 0, and 0 plus one month is long past, so the first call
        // on a device always passes this check.
        if (isMonthPassedSince(prefs.get("PREFS_STRIPE_TERMINAL_FIRMWARE_UPDATE_SHOWN_TIMESTAMP", 0l))) {
            if (stripeTerminalManager.isReaderConnected()) {
                crashData.crumb(TAG, "time is after, checking for firmware update");
                // The timestamp is saved before the check, so a failed or empty check still waits
                // a full month before the next try.
                prefs.put("PREFS_STRIPE_TERMINAL_FIRMWARE_UPDATE_SHOWN_TIMESTAMP", System.currentTimeMillis());
                disposables.add(stripeTerminalManager.checkForFirmwareUpdate()
                    .compose(rxHelper.applySchedulers(false))
                    .subscribe(estimatedTime -> processGotoStripeTerminalSettingsView(estimatedTime),
                        throwable -> crashData.e(TAG, throwable)));
            }
        } else {
            crashData.crumb(TAG, "time is before, not checking for firmware update");
        }
    }

    /**
     * Adds one calendar month to the stored epoch-millisecond time and returns true only when now
     * is strictly after it. Calendar clamps the day of month, so a time stamped on the 31st counts
     * from the last day of a shorter following month, and a time exactly one month old still
     * returns false.
     */
    private boolean isMonthPassedSince(long timeStamp) {
        Date currentTime = Calendar.getInstance().getTime();
        Date myDate = new Date();
        myDate.setTime(timeStamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        cal.add(Calendar.MONTH, 1);
        Date modifiedDate = cal.getTime();
        return currentTime.after(modifiedDate);
    }

    private void processGotoStripeTerminalSettingsView(final String estimatedTime) {
        // An empty estimate returns without a dialog, so only a non-empty estimate offers the
        // update screen.
        if (JavaUtils.isEmpty(estimatedTime)) return;

        // Navigation happens only when the dialog's confirm action is taken. The bundle passes the
        // estimate and an updateAvailable flag set to true.
        managerDialogs.onStripeTerminalFirmwareUpdate(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("estimatedTime", estimatedTime);
            bundle.putBoolean("updateAvailable", true);
            flow.create().clazz(StripeTerminalFirmwareUpdateView.class)
                    .bundle(bundle).goForward();
        });

    }

    public void updateChargeAmountToStripeReader() {
        // Any pending collect is cancelled first, so the reconnect in connectReader() uses the
        // newly set charge amount.
        stripeTerminalManager.checkForCancelCollectPaymentMethod();
        connectReader();
    }
    //endregion ------------------------------------------------------------------

    @Override public void onReceivePaymentStatusEvent(PaymentStatus paymentStatus, PaymentIntent paymentIntent) {
        // Only PROCESSING starts the booking charge, using the payment intent id; every other
        // status is ignored here.
        if (paymentStatus == PaymentStatus.PROCESSING) {
            chargeStripeTerminalPayment(paymentIntent.getId());
        }
    }

    @Override public void onReceiveConnectionStatusEvent(ConnectionStatus connectionStatus) {
        // Each status shows a reader message and fires the matching ReaderEvent. Only CONNECTED
        // passes true, which shows progress. Enum values not listed here are ignored.
        switch (connectionStatus) {
            case CONNECTING:
                onRequestDisplay("Connecting to card reader", false);
                fire(ReaderEvent.ON_CONNECTING);
                break;
            case CONNECTED:
                onRequestDisplay("Connected", true);
                fire(ReaderEvent.ON_CONNECTED);
                break;
            case NOT_CONNECTED:
                onRequestDisplay("Disconnected", false);
                fire(ReaderEvent.ON_DISCONNECTED);
                break;
        }
    }

    @Override public void onReceiveTerminalStateUpdate() {
        // While the manual-payment hierarchy is active, terminal state changes leave the main
        // button alone.
        if (isManualHierarchyActive()) return;
        Log.i(TAG, "onReceiveTerminalStateUpdate:" + stripeTerminalManager.getStripeTerminalState());
        // Each terminal stage maps to a main-button prompt, always with false as the flag.
        // INIT_FAILED unregisters the reader instead, and unlisted states leave the text
        // unchanged.
        switch (stripeTerminalManager.getStripeTerminalState()) {
            case INIT_TERMINAL:
            case DISCOVER_READER:
            case WAITING_TO_CONNECT:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_scanning), false);
                break;

            case CONNECT_READER:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_connecting), false);
                break;

            case CREATE_PAYMENT_INTENT:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_payment_setup), false);
                break;

            case COLLECT_PAYMENT_INTENT:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_pay), false);
                break;

            case CONFIRM_PAYMENT_INTENT:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_remove_card), false);
                break;

            case CAPTURE_PAYMENT_INTENT:
                checkoutPaymentsEvents.triggerTextChangeMainBtn(context.getString(R.string.reader_process_payment), false);
                break;

            case INIT_FAILED:
                // location services are disabled, unregister the reader so switch to manual mode will happen
                crashData.crumb(TAG, "location services are disabled, unregister the reader so switch to manual mode will happen");
                unregisterReader();
                break;

        }
    }

    @Override public void onReceiveReaderDiscoverEvent() {
        // The reader is always marked registered on discovery. The manual-hierarchy and
        // reader-hierarchy checks are independent, so the event and the connect can each happen or
        // not.
        registerReader();
        if (isManualHierarchyActive()) fire(ReaderEvent.ON_CONNECTING);
        if (isScreenPaymentReaderHierarchyActive()) {
            crashData.crumb(TAG, "onReceiveReaderDiscoverEvent, connecting to reader");
            connectReader();
        }
    }

    @Override public void onReceiveLowBatteryWarning() {
        // Sets the flag that isBatteryLow() reads.
        fire(ReaderEvent.ON_BATTERY_LOW.setOn());
    }

    @Override public void onSwitchToManualMode() {
        switchToManualMode();
    }

    /**
     * A null or false flag shows no progress; only true calls showProgress. The message event is
     * sent to the screen in all three cases.
     */
    @Override public void onRequestDisplay(String message, Boolean aBoolean) {
        crashData.crumb(TAG, "onRequestDisplay::message: " + message + " aBoolean: " + aBoolean);
        TextObserverEvent event = TextObserverEvent.create().text(message);
        if (aBoolean != null) {
            if (aBoolean) appHelper.showProgress();
        }
        checkoutPaymentsEvents.triggerReaderRequestDisplay(event);
    }

    /**
     * These logging overrides pass the terminal manager's messages and errors straight to
     * crashData.
     */
    @Override public void crumb(String tag, String message) {
        crashData.crumb(tag, message);
    }

    @Override public void d(String tag, String message) {
        crashData.d(tag, message);
    }

    @Override public void w(String tag, String message) {
        crashData.w(tag, message);
    }

    @Override public void e(String tag, Throwable throwable) {
        crashData.e(tag, throwable);
    }

    @Override public void e(String tag, String message, Throwable throwable) {
        crashData.e(tag, message, throwable);
    }

    /**
     * Date conversion for the terminal manager is done by the injected JodaTimeUtils.
     */
    @Override public LocalDateTime utcToLocalDateTime(DateTime dateTimeUTC) {
        return jodaTimeUtils.utcToLocalDateTime(dateTimeUTC);
    }

    /**
     * Stripe account id and service provider id both come from the stored service provider in
     * orgInfoDb.
     */
    @Override public String getStripeAccountId() {
        return orgInfoDb.getServiceprovider().getStripeaccountid();
    }

    @Override public long getSpId() {
        return orgInfoDb.getServiceprovider().getId();
    }

    /**
     * Returns null when the charge is zero or negative, or when it would overpay the invoice. For
     * example, 0 returns null with no log, while an overpaid amount logs an ObtarixException and
     * returns null. Otherwise the positive float is returned.
     */
    @Override public Float getChargeAmount() {
        crashData.crumb(TAG, "getChargeAmount::");
        float chargeAmount = checkoutDetails().getChargeAmount();
        if (chargeAmount <= 0) return null;

        if (checkoutDetails().isOverPaid(checkoutDetails().getChargeAmount())) {
            crashData.e(TAG, getOverPaidException());
            return null;
        }

        return chargeAmount;
    }

    private Exceptions.ObtarixException getOverPaidException() {
        // The exception message is the prefix "makeReaderPayment " followed by the localised
        // overpaid text.
        return new Exceptions.ObtarixException("makeReaderPayment " + appHelper.getString(R.string.payment_overpaid_msg));
    }

    public void enterPaymentContext() {
        // IN_PAYMENT_CONTEXT guards cash and gift-certificate payments and decides whether the
        // card flow shows its overpaid dialog.
        fire(ReaderEvent.IN_PAYMENT_CONTEXT.setOn());
    }

    public void exitPaymentContext() {
        fire(ReaderEvent.IN_PAYMENT_CONTEXT.setOff());
    }

    public void enterPaymentScreen() {
        // An empty message with a null flag clears the reader display without showing progress,
        // before the context and screen flags are switched on.
        onRequestDisplay("", null);
        enterPaymentContext();
        fire(ReaderEvent.IN_PAYMENT_SCREEN.setOn());
    }

    public void exitPaymentScreen() {
        // Flags are cleared first; then any pending collect is cancelled before the reader is
        // disconnected.
        exitPaymentContext();
        fire(ReaderEvent.IN_PAYMENT_SCREEN.setOff());
        stripeTerminalManager.checkForCancelCollectPaymentMethod();
        stripeTerminalManager.disconnectReader();
    }

    public void clearStripeTerminalReadersList() {
        stripeTerminalManager.clearReadersList();
    }

    public boolean isBatteryLow() {
        // Reports the flag that onReceiveLowBatteryWarning switches on.
        return ReaderEvent.ON_BATTERY_LOW.isOn();
    }

    @Override protected void processMainBtnClickObserver() {
        crashData.crumb(TAG, "getProcessButtonClickObserver::");
        // The action is chosen by comparing the current main button text with the
        // CheckoutPaymentsEvents constants, so the text must match one of them exactly. Any other
        // text does nothing.
        String mainBtnState = checkoutPaymentsEvents.getParamsMainBtnText();
        if (mainBtnState.equals(CheckoutPaymentsEvents.buttonTextViewInvoice)) {
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.VIEW_INVOICE);
        } else if (mainBtnState.equals(CheckoutPaymentsEvents.btnTxtShareInvoice)) {
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SHARE_INVOICE);
        } else if (mainBtnState.equals(CheckoutPaymentsEvents.btnTxtMakePayment) ||
                mainBtnState.equals(CheckoutPaymentsEvents.btnTxtMakePartialPayment) ||
                mainBtnState.equals(CheckoutPaymentsEvents.btnTxtFinalizePayment)) {

            // A pending signature takes priority over every payment type. Otherwise the first
            // active state among card, cash and gift certificate is used.
            if (isSignatureStateActive()) {
                checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.SEND_SIGNATURE);
            } else {
                if (isCreditCardStateActive()) {
                    // Each helper starts its own asynchronous request and returns DONT_PROCESS,
                    // which is the value emitted here.
                    checkoutPaymentsEvents.onNext(chargeCard());
                } else if (isCashStateActive()) {
                    checkoutPaymentsEvents.onNext(makeCashPayment());
                } else if (isGiftCertStateActive()) {
                    checkoutPaymentsEvents.onNext(makeGiftCertRedemption());
                }
            }
        }
    }

    private CheckoutPaymentsEvents.CheckoutEventResult makeGiftCertRedemption() {
        crashData.crumb(TAG, "makeGiftCertRedemption::");
        // Nothing happens outside the payment context or without a selected gift certificate.
        // Overpaying the certificate is checked before overpaying the invoice, and each shows its
        // own dialog.
        if (ReaderEvent.IN_PAYMENT_CONTEXT.isOn()) {
            if (checkoutDetails().getGiftCertModel() != null) {
                if (checkoutDetails().isOverPaidForGiftCert()) {
                    managerDialogs.displayDialog(appHelper.getString(R.string.payment_overpaid_title),
                            appHelper.getString(R.string.giftcert_payment_overpaid_msg), false);
                } else if (checkoutDetails().isOverPaid(checkoutDetails().getChargeAmountForGiftCert())) {
                    managerDialogs.displayDialog(appHelper.getString(R.string.payment_overpaid_title),
                            appHelper.getString(R.string.payment_overpaid_msg), false);
                } else {
                    makeGiftCertPayment();
                }
            }
        }

        return CheckoutPaymentsEvents.CheckoutEventResult.DONT_PROCESS;
    }

    private CheckoutPaymentsEvents.CheckoutEventResult makeCashPayment() {
        crashData.crumb(TAG, "makeCashPayment::");
        if (ReaderEvent.IN_PAYMENT_CONTEXT.isOn()) {
            // An overpaid amount only shows the dialog. Otherwise the button text is set to null
            // with false and the request is sent.
            if (checkoutDetails().isOverPaid(checkoutDetails().getChargeAmount())) {
                managerDialogs.displayDialog(appHelper.getString(R.string.payment_overpaid_title),
                        appHelper.getString(R.string.payment_overpaid_msg), false);
            } else {
                checkoutPaymentsEvents.triggerTextChangeMainBtn(null, false);

                // No Stripe token is passed, so makePayment records paymentType as "cash". Errors,
                // whether an error model or a thrown failure, go through processError.
                String amount = JavaUtils.getCurrencyInString(checkoutDetails().getChargeAmount());
                disposables.add(makePayment(amount, null, getMixp4CashPayment())
                    .compose(rxHelper.applySchedulers(true, false))
                    .subscribe(booking -> {
                        if (booking.isError()) processError(booking.getError());
                    }, this::processError));
            }
        }
        return CheckoutPaymentsEvents.CheckoutEventResult.DONT_PROCESS;
    }

    private CheckoutPaymentsEvents.CheckoutEventResult chargeCard() {
        crashData.crumb(TAG, "chargeCard1::");
        // The button text is changed before the overpaid check, so it changes even when the charge
        // is refused.
        checkoutPaymentsEvents.triggerTextChangeMainBtn(null, false);

        // The overpaid check applies in every context, but the dialog is shown only inside the
        // payment context; outside it the charge is skipped silently.
        if (checkoutDetails().isOverPaid(checkoutDetails().getChargeAmount())) {
            if (ReaderEvent.IN_PAYMENT_CONTEXT.isOn()) {
                managerDialogs.displayDialog(appHelper.getString(R.string.payment_overpaid_title),
                        appHelper.getString(R.string.payment_overpaid_msg), false);
            }
            return CheckoutPaymentsEvents.CheckoutEventResult.DONT_PROCESS;
        }

        // With no saved card id, a new token is created and charged through makePayment. With a
        // saved card, the details carry no token and go to makeCardPayment. Invalid details become
        // an error BookingModel.
        disposables.add(chargeCard(checkoutDetails().getCardId())
            .flatMap(paymentDetails -> {
                crashData.crumb(TAG, "chargeCard1::flatMap:");
                if (paymentDetails.isValid()) {
                    String chargeAmount = paymentDetails.getChargeAmount();
                    String stripeToken = paymentDetails.getStripeToken();
                    if (JavaUtils.isEmpty(stripeToken)) {
                        return makeCardPayment(paymentDetails, getMixp4PaymentOnExistingCard());
                    } else {
                        return makePayment(chargeAmount, stripeToken, getMixp4FirstTimePaymentOnCard());
                    }
                } else {
                    return Single.just(BookingModel.createWithError(paymentDetails.getError()));
                }
            })
            .compose(rxHelper.applySchedulers(true, false))
            .subscribe(booking -> {
                crashData.crumb(TAG, "chargeCard1::subscribe:");
                // Only error models are handled here, because both payment helpers already called
                // processResponse for valid bookings.
                if (booking.isError()) {
                    processError(booking.getError());
                }
            }, OnErrorConsumer::showError));
        return CheckoutPaymentsEvents.CheckoutEventResult.DONT_PROCESS;
    }

    private void chargeStripeTerminalPayment(String stripeChargeId) {
        crashData.crumb(TAG, "onReaderTxnComplete::chargeId: " + stripeChargeId);
        // An empty payment intent id ends the method without a server call.
        if (JavaUtils.isEmpty(stripeChargeId)) return;

        BookingRequestModel bookingRequestModel = new BookingRequestModel();
        // The charge amount is read when the PROCESSING status arrives, not when the reader was
        // connected.
        bookingRequestModel.setChargeamount(JavaUtils.getCurrencyInString(checkoutDetails().getChargeAmount()));
        if (JavaUtils.isNotEmpty(stripeChargeId)) bookingRequestModel.setStripepaymentintentid(stripeChargeId);

        // The payment intent id, not a card token, ties this booking payment to the reader
        // transaction.
        disposables.add(requestManager.makeBooking(getBookingId(), bookingRequestModel)
            .observeOn(JavaUtils.getUiScheduler())
            .flatMap(bookingReturnModel -> {
                if (bookingReturnModel.isError()) {
                    return Single.just(BookingModel.createWithError(bookingReturnModel.getError()));
                } else {
                    return Single.just(bookingReturnModel.getBooking());
                }
            })
            .subscribe(booking -> {
                // Set before processResponse so the completion event reports "terminal".
                paymentType = "terminal";
                processResponse(booking, getMixp4StripeTerminalPayment());
            }, this::processError));

    }

    private Single<PaymentDetails> chargeCard(String cardId) {
        // The amount is formatted with getDollarsInString and goes into the PaymentDetails for
        // either branch.
        String amount = JavaUtils.getDollarsInString(checkoutDetails().getChargeAmount());
        if (JavaUtils.isEmpty(cardId)) {
            return chargeCardWithAmount(amount);
        } else {
            return Single.just(PaymentDetails.createWithExistingCard(amount));
        }
    }

    /**
     * Charges the saved card, fetches the booking again, writes it to the database, and for a
     * valid booking sets paymentType to "cc" and calls processResponse. An error at any step is
     * passed along unchanged as an error BookingModel for the caller's subscriber.
     */
    private Single<BookingModel> makeCardPayment(PaymentDetails paymentDetails, MixpanelParams mixpanelParams) {
        crashData.crumb(TAG, "makeCardPayment::");
        CreditCardRequestModel creditCardRequestModel = new CreditCardRequestModel();
        creditCardRequestModel.setChargeamount(paymentDetails.getChargeAmount());
        return requestManager.chargeCard(getBookingId(), creditCardRequestModel)
            .flatMap(paymentsModel -> {
                crashData.crumb(TAG, "makeCardPayment::flatMap0");
                if (paymentsModel.isError()) {
                    return Single.just(BookingModel.createWithError(paymentsModel.getError()));
                } else {
                    return requestManager.getBooking(checkoutDetails().getBookingId());
                }
            })
            .flatMap(booking -> {
                crashData.crumb(TAG, "makeCardPayment::flatMap1");
                if (booking.isError()) {
                    return Single.just(booking);
                } else {
                    return bookingService.updateBookingToDb(booking);
                }
            })
            .flatMap(booking -> {
                crashData.crumb(TAG, "makeCardPayment::flatMap2");
                if (booking.isValid()) {
                    paymentType = "cc";
                    processResponse(booking, mixpanelParams);
                }
                return Single.just(booking);
            });
    }

    /**
     * The booking request carries the amount and, only when present, the Stripe token. A token
     * makes paymentType "cc", and no token makes it "cash". Only valid bookings reach
     * processResponse, and the booking is returned either way so the caller can handle errors.
     */
    private Single<BookingModel> makePayment(String chargeAmount, String stripeToken, MixpanelParams mixpanelParams) {
        crashData.crumb(TAG, "makePayment::");
        BookingRequestModel bookingRequestModel = new BookingRequestModel();
        bookingRequestModel.setChargeamount(chargeAmount);
        if (JavaUtils.isNotEmpty(stripeToken)) bookingRequestModel.setStripetoken(stripeToken);
        return requestManager.makeBooking(getBookingId(), bookingRequestModel)
            .flatMap(bookingReturnModel -> {
                crashData.crumb(TAG, "makePayment::flatMap0:");
                if (bookingReturnModel.isError()) {
                    return Single.just(BookingModel.createWithError(bookingReturnModel.getError()));
                } else {
                    return Single.just(bookingReturnModel.getBooking());
                }
            })
            .flatMap(booking -> {
                crashData.crumb(TAG, "makePayment::flatMap1:");
                if (booking.isValid()) {
                    if (JavaUtils.isNotEmpty(stripeToken)) {
                        paymentType = "cc";
                    } else {
                        paymentType = "cash";
                    }
                    processResponse(booking, mixpanelParams);
                }
                return Single.just(booking);
            });
    }

    private void makeGiftCertPayment() {
        crashData.crumb(TAG, "makeGiftCertPayment::");
        CheckoutDetails checkoutDetails = checkoutDetails();
        // Returns without a request when no gift certificate is selected.
        if (checkoutDetails.getGiftCertModel() == null) return;

        GiftCertRedemptionRequestModel giftCertRedemptionRequestModel = new GiftCertRedemptionRequestModel();
        // The redemption is keyed by the invoice and carries the gift-certificate share of the
        // charge, sent to the certificate's own key.
        giftCertRedemptionRequestModel.setInvoicekey(checkoutDetails.getInvoiceModel().getKey());
        giftCertRedemptionRequestModel.setValue(checkoutDetails.getChargeAmountForGiftCert());

        checkoutPaymentsEvents.triggerTextChangeMainBtn(null, false);

        disposables.add(requestManager.redeemGiftCert(checkoutDetails.getGiftCertModel().getKey(), giftCertRedemptionRequestModel)
            .compose(rxHelper.<GiftCertModel>applySchedulers(true))
            .subscribe(giftCertModel -> processGiftCertPayment(giftCertModel)));
    }

    /**
     * An error booking goes straight to processError. Otherwise the booking is saved, payments are
     * reloaded, and the subscriber stores them before tracking, terminal status, analytics and
     * ON_PAYMENT_DONE, so the later steps and UPDATE listeners see the new payments. The firmware
     * check runs last, before the button is re-enabled with true.
     */
    private void processResponse(final BookingModel booking, MixpanelParams mixpanelParams) {
        crashData.crumb(TAG, "processResponse::");
        if (booking.isError()) {
            processError(booking.getError());
            return;
        }

        disposables.add(bookingService.updateBookingToDb(booking)
            .flatMap(o -> requestManager.getPayments(checkoutDetails().getBookingId()))
            .compose(rxHelper.applySchedulers(false, false))
            .subscribe(paymentsModel -> {
                checkoutDetails().setPaymentsModel(paymentsModel);
                trackPaymentEvent(mixpanelParams);
                stripeTerminalManager.updateCheckoutStatus();
                sendCheckoutCompleteEvent();
                fire(ReaderEvent.ON_PAYMENT_DONE);
                checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.UPDATE);
                checkForReaderFirmwareUpdate();
                checkoutPaymentsEvents.triggerTextChangeMainBtn(null, true);
            }, this::processError)
        );
    }

    private void processGiftCertPayment(final GiftCertModel giftCert) {
        crashData.crumb(TAG, "processGiftCertPayment::");
        // A failed redemption stops here, before tracking or any state change.
        if (giftCert.isError()) {
            processError(giftCert.getError());
            return;
        }
        // Tracking happens before payments are reloaded, and paymentType is set before the
        // completion event reads it.
        trackPaymentEvent(getMixp4GiftCertPayment());

        checkoutDetails().setGiftCertModel(giftCert);
        disposables.add(requestManager.getPayments(checkoutDetails().getBookingId())
            .compose(rxHelper.applySchedulers(true, false))
            .subscribe(paymentsModel -> {
                if (OnErrorConsumer.showIfError(paymentsModel)) return;
                checkoutDetails().setPaymentsModel(paymentsModel);
                paymentType = "gift cert";
                sendCheckoutCompleteEvent();
                fire(ReaderEvent.ON_PAYMENT_DONE);
                checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.UPDATE);
                checkoutPaymentsEvents.triggerTextChangeMainBtn(null, true);
            }));
    }

    /**
     * Builds and logs the checkout-completed Amplitude event from the invoice items. The list is
     * sorted in place first, so element 0 is read as the service amount. An empty list returns
     * without logging. Amounts use the "0.00" format, so 5 becomes "5.00". A JSONException is
     * logged and no event is sent.
     */
    public void sendCheckoutCompleteEvent() {
        DecimalFormat df = new DecimalFormat("0.00");
        JSONObject eventProperties = new JSONObject();
        try {
            List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceItems();
            if (JavaUtils.isEmpty(invoiceItemModels)) return;
            Collections.sort(invoiceItemModels, invoiceItemComparator);

            // service info
            eventProperties.put("Service amount", df.format(invoiceItemModels.get(0).getAmount()));

            // gift cert info
            List<InvoiceItemModel> giftCertModels = new ArrayList<>();
            for (InvoiceItemModel invoiceItemModel : invoiceItemModels) {
                if (invoiceItemModel.isTypeGiftCert()) giftCertModels.add(invoiceItemModel);
            }

            // Only the first gift-certificate item's amount is reported, even when several are
            // present.
            eventProperties.put("Gift certificate added", giftCertModels.size() > 0);
            if (giftCertModels.size() > 0) {
                eventProperties.put("Gift certificate amount", df.format(giftCertModels.get(0).getAmount()));
            }

            // discount info
            List<InvoiceItemModel> discountModels = new ArrayList<>();
            for (InvoiceItemModel invoiceItemModel : invoiceItemModels) {
                if (invoiceItemModel.isTypeDiscount()) discountModels.add(invoiceItemModel);
            }

            eventProperties.put("Discount added", discountModels.size() > 0);

            // tip info
            List<InvoiceItemModel> tipModels = new ArrayList<>();
            for (InvoiceItemModel invoiceItemModel : invoiceItemModels) {
                if (invoiceItemModel.isTypeGratuity()) tipModels.add(invoiceItemModel);
            }

            eventProperties.put("Tips added", tipModels.size() > 0);
            if (tipModels.size() > 0) {
                float percent = tipModels.get(0).getAmount();
                // For a PERCENT tip the amount is truncated to an integer: 15.0 gives "15%" and
                // 12.5 gives "12%". Any other amount type gives "other".
                eventProperties.put("Tips amount", tipModels.get(0).getAmounttype().equals("PERCENT") ? (int) percent + "%" : "other");
            }

            eventProperties.put("Payment method", paymentType);
            // An outstanding amount above zero reports "partial payment"; zero or less reports
            // "payment complete".
            eventProperties.put("Invoice status", checkoutDetails().getInvoiceModel().getOutstandingamount() > 0 ? "partial payment" : "payment complete");

            // product info
            List<InvoiceItemModel> productModels = new ArrayList<>();
            for (InvoiceItemModel invoiceItemModel : invoiceItemModels) {
                if (invoiceItemModel.isTypeProduct()) productModels.add(invoiceItemModel);
            }
            eventProperties.put("Products added", productModels.size() > 0);
            if (productModels.size() > 0) {
                // Quantity counts product line items, not units, and the value is the sum of their
                // amounts.
                eventProperties.put("Product qty", productModels.size());
                float totalAmount = 0.0f;
                for (InvoiceItemModel invoiceItemModel : productModels) {
                    totalAmount += invoiceItemModel.getAmount();
                }
                eventProperties.put("Product value", df.format(totalAmount));
            }
            // A nonzero outstanding amount is reported as the total. At zero, total plus gratuity
            // is used, so 50 plus 10 becomes "60.00".
            if (checkoutDetails().getInvoiceModel().getOutstandingamount() != 0.0f) {
                eventProperties.put("Checkout total", df.format(checkoutDetails().getInvoiceModel().getOutstandingamount()));
            } else {
                eventProperties.put("Checkout total", df.format(checkoutDetails().getInvoiceModel().getTotalamount() + checkoutDetails().getInvoiceModel().getGratuityamount()));
            }

            Amplitude.getInstance().logEvent(context.getString(R.string.amp_checkout_completed), eventProperties);

        } catch (JSONException e) {
            crashData.e(TAG, e);
        }
    }

    @Override protected void processSecActionClickObserver() {
        String btnText = checkoutPaymentsEvents.getParamsSecActionText();
        // Store-card captures the card. Make-another-payment returns to reader mode when connected
        // or registered, and to manual mode otherwise. Pay-manually switches to manual mode. Other
        // text does nothing.
        if (btnText.equals(CheckoutPaymentsEvents.secActionStoreCardForLaterUse)) {
            captureCard();
        } else if (btnText.equals(CheckoutPaymentsEvents.secActionMakeAnotherPayment)) {
            if (isInConnectedState()) {
                fire(ScreenEvent.ON_SWITCH_TO_READER_MODE);
                // UPDATE is emitted before the amount event so the screen refreshes and then
                // receives the current charge amount as a fresh AMOUNT_CHANGED.
                checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.UPDATE);

                // push the current charge amount as a new amount event
                CheckoutPaymentsEvents.CheckoutEventResult event = CheckoutPaymentsEvents.CheckoutEventResult.AMOUNT_CHANGED;
                event.object = checkoutDetails().getChargeAmount();
                checkoutPaymentsEvents.onNext(event);

            } else {
                fire(ScreenEvent.ON_SWITCH_TO_MANUAL_MODE);
            }
        } else if (btnText.equals(CheckoutPaymentsEvents.secActionPayCashOrCardManually)) {
            switchToManualMode();
        }
    }

    private void switchToManualMode() {
        // Cancels any pending collect, unregisters the reader (which also disconnects it),
        // switches the screen and sets the button to the make-payment text.
        stripeTerminalManager.checkForCancelCollectPaymentMethod();
        unregisterReader();
        fire(ScreenEvent.ON_SWITCH_TO_MANUAL_MODE);
        checkoutPaymentsEvents.triggerTextChangeMainBtn(CheckoutPaymentsEvents.btnTxtMakePayment, true);
    }
    //endregion

    synchronized boolean isBatteryDead() {
        return isInConnectedState() && !getBatteryStatus();
    }

    private synchronized boolean getBatteryStatus() {
        crashData.crumb(TAG, "getBatteryStatus:: ");
        if (!isInConnectedState()) return false;
        return true;
    }

    public boolean isInConnectedState() {
        // A reader counts as available when connected or when isReaderRegistered() is true, and
        // that includes the discovery state.
        return stripeTerminalManager.isReaderConnected() || isReaderRegistered();
    }

    public StripeTerminalManager.StripeTerminalStates getStripeTerminalState() {
        return stripeTerminalManager.getStripeTerminalState();
    }

    @Override public void registerReader() {
        crashData.crumb(TAG, "registerReader:: ");
        // Registration is only a persisted flag. It survives restarts until unregisterReader
        // clears it.
        prefs.put("PREFS_STRIPE_CARD_READER_REGD", true);
    }

    @Override public void unregisterReader() {
        crashData.crumb(TAG, "unregisterReader:: ");
        // Clearing the flag also disconnects, so a later isInConnectedState() is false unless the
        // terminal is in DISCOVER_READER and permission is granted.
        prefs.put("PREFS_STRIPE_CARD_READER_REGD", false);
        stripeTerminalManager.disconnectReader();
    }

    @Override public boolean isReaderRegistered() {
        // Without the Stripe Terminal permission the reader is never reported as registered,
        // whatever the stored flag says.
        boolean granted = baseUtils.isStripeTerminalPermissionGranted();

        if (!granted) {
            return false;
        }

        boolean isReaderRegistered = prefs.get("PREFS_STRIPE_CARD_READER_REGD", false);
        crashData.crumb(TAG, "isReaderRegistered::isReaderRegistered: " + isReaderRegistered);
        boolean isDiscoverState = stripeTerminalManager.getStripeTerminalState() == StripeTerminalManager.StripeTerminalStates.DISCOVER_READER;
        // True when the stored flag is set or the terminal is in DISCOVER_READER, so a reader
        // still being discovered also counts as registered.
        return isReaderRegistered || isDiscoverState;
    }

    @Override public void resetReader() {
        // Resetting starts a new reader discovery through the manager.
        stripeTerminalManager.discoverReader();
    }

    @Override public boolean isPaymentComplete() {
        return checkoutDetails().isPaymentComplete();
    }
}
