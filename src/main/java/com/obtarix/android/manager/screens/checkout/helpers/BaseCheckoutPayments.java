/*
 * Shared base for the checkout payment screens. It holds the injected services, owns a
 * ScreenStateMachine and a CompositeDisposable that exist only between init() and exit(), and
 * turns the machine's current state into the outstanding-amount label, colour and value shown to
 * the user. Button events come in through onEvent and are passed to the subclass's abstract
 * main-button and secondary-action handlers. Results go out through CheckoutPaymentsEvents, whose
 * observable getEventObserver returns after storing the card-entry wrapper. Failed calls are
 * routed through processError, and the Mixpanel helpers build per-payment-mode parameters that
 * trackPaymentEvent sends with the current payments model.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.analytics.MixpanelParams;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.hsfm.IState;
import com.obtarix.android.manager.hsfm.StateEvent;
import com.obtarix.android.manager.hsfm.StateMachineCb;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;
import com.obtarix.android.manager.util.ReaderEvent;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.obtarix.android.manager.viewstates.pos.statemachine.ScreenStateMachine;
import com.obtarix.android.manager.viewstates.pos.statemachine.ScreenStateMachineCb;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseCheckoutPayments
        implements StateMachineCb, ScreenStateMachineCb {
    private static final String TAG = BaseCheckoutPayments.class.getSimpleName();
    /**
     * Matched case-insensitively as a substring of the first REST error reason in processError. A
     * match stops the REST_ERROR result from being emitted.
     */
    private static final String INVALID_EXISTING_PAYMENTS = "Invalid existing payments";

    @Inject
    protected Context context;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected CrashData crashData;
    @Inject
    protected BookingService bookingService;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected ManagerAnalytics managerAnalytics;
    @Inject
    protected CheckoutPaymentsEvents checkoutPaymentsEvents;
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;
    @Inject
    protected StripeTerminalManager stripeTerminalManager;

    /**
     * Created in init and replaced by the result of JavaUtils.disposeAll in exit, so it is null
     * before init.
     */
    CompositeDisposable disposables;
    /**
     * Null before init and after exit. fire, isScreenActive and isScreenHierarchyActive check for
     * null, so outside that window events are dropped and every state query returns false.
     */
    ScreenStateMachine screenStateMachine;
    /**
     * Written only through the public setter and read through the package-private getter; nothing
     * else in this class changes it.
     */
    private boolean movedToManualPayment;

    /**
     * Assigned only by getEventObserver when it is given a non-null wrapper, so a later call with
     * null keeps the earlier wrapper.
     */
    CCWrapper ccWrapper;

    /**
     * Card-entry input seen by the payment logic: whether the card fields are filled, and an
     * asynchronous token string created from them.
     */
    public interface CCWrapper {
        boolean isCardDetailsFilled(boolean strict);
        Single<String> createToken();
    }

    /**
     * These hold colour resource ids, not resolved colour values; getOutstandingItemTextColor
     * returns the id itself.
     */
    private final int colorRed;
    private final int colorGreen;

    BaseCheckoutPayments() {
        JavaUtils.inject(this);

        colorRed = R.color.red_dull_btn;
        colorGreen = R.color.green_checkout;
    }

    /**
     * Builds a fresh disposable container and state machine on each call, passing this object as
     * the machine's callback together with the injected context.
     */
    public void init() {
        disposables = new CompositeDisposable();

        screenStateMachine = new ScreenStateMachine(this, context);
        screenStateMachine.init();
    }

    /**
     * The machine is exited before the field is cleared. From then on fire is ignored and state
     * queries report false until init runs again.
     */
    public void exit() {
        screenStateMachine.exit();
        screenStateMachine = null;

        disposables = JavaUtils.disposeAll(disposables);
    }

    /**
     * Every caller gets the same CheckoutPaymentsEvents observable; the only per-call effect is
     * the optional wrapper swap.
     */
    public Observable<CheckoutPaymentsEvents.CheckoutEventResult> getEventObserver(CCWrapper checkoutWrapper) {
        crashData.crumb(TAG, "getEventObserver::");

        if (checkoutWrapper != null) {
            this.ccWrapper = checkoutWrapper;
        }

        return checkoutPaymentsEvents.getEventObserver();
    }

    /**
     * Only the two listed events do anything; any other CheckoutEvent is ignored.
     */
    public void onEvent(CheckoutPaymentsEvents.CheckoutEvent event) {
        switch(event) {
            case MAIN_BTN_CLICK:        processMainBtnClickObserver();      break;
            case SEC_ACTION_CLICK:      processSecActionClickObserver();    break;
        }
    }

    protected abstract void processMainBtnClickObserver();
    protected abstract void processSecActionClickObserver();

    /**
     * Looked up from the factory on every call, so if the factory's instance is replaced, all
     * later reads here use the new one.
     */
    protected CheckoutDetails checkoutDetails() {
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    /**
     * Only the checkout-complete feedback state gives the full-payment label. Every other state,
     * including having no state machine, gives the partial label.
     */
    public String getOutstandingLabelText() {
        return (isCheckoutCompleteStateActive()) ?
                appHelper.getString(R.string.full_payment_label) :
                appHelper.getString(R.string.partial_payment_label);
    }

    public int getOutstandingItemTextColor() {
        return isCheckoutCompleteStateActive() ? colorGreen : colorRed;
    }

    /**
     * In the checkout-complete state this shows the invoice's balance amount; otherwise it shows
     * the outstanding amount. Both come from the invoice held by the current CheckoutDetails.
     */
    public float getOutstandingValueText() {
        InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();
        return (isCheckoutCompleteStateActive())
                ? invoiceModel.getBalanceamount()
                : invoiceModel.getOutstandingamount();
    }

    /**
     * A booking id of 0 counts as missing. The progress indicator is hidden before throwing so the
     * screen is not left showing progress.
     */
    public long getBookingId() {
        long bookingId = checkoutDetails().getBookingId();
        if (bookingId == 0) {
            appHelper.hideProgress();
            throw new IllegalArgumentException("Booking Id cannot be empty");
        }
        return bookingId;
    }

    /**
     * True in any of the three feedback states: checkout complete, payment successful or payment
     * refunded.
     */
    public boolean isFeedbackActive() {
        return isCheckoutCompleteStateActive() ||
                isPaymentSuccessfulStateActive() ||
                    isPaymentRefundedStateActive();
    }

    boolean movedToManualPayment() {
        return movedToManualPayment;
    }

    public void movedToManualPayment(boolean movedToManualPayment) {
        this.movedToManualPayment = movedToManualPayment;
    }

    /**
     * Always hides progress and updates the main button first. A RestError whose first reason
     * mentions invalid existing payments is handled here and nothing is emitted. Any other
     * RestError is emitted as REST_ERROR, and a non-REST throwable goes to the generic
     * OnErrorConsumer display.
     */
    public void processError(Throwable throwable) {
        appHelper.hideProgress();
        checkoutPaymentsEvents.triggerTextChangeMainBtn(null, true);

        RestError restError = JavaUtils.getRestError(throwable);
        if (restError != null) {
            List<RestError.ReasonModel> reasonModels = restError.getReasons();
            // Only the first reason is inspected; later reasons never affect which branch is
            // taken.
            if (JavaUtils.isNotEmpty(reasonModels)) {
                String errorMessage = reasonModels.get(0).getDescription();
                crashData.crumb(TAG, "*** " + errorMessage);

                // Both sides are lower-cased, so a description such as "INVALID EXISTING PAYMENTS
                // on booking" matches. The method then returns, showing the two-card dialog only
                // while the reader payment context is on; otherwise the error is dropped without
                // any message.
                if (JavaUtils.isNotEmpty(errorMessage) &&
                        errorMessage.toLowerCase().contains(
                                INVALID_EXISTING_PAYMENTS.toLowerCase())) {

                    if (ReaderEvent.IN_PAYMENT_CONTEXT.isOn()) {
                        // Tell the user that only two credit cards can be used per appointment
                        managerDialogs.displayDialog(
                                appHelper.getString(R.string.max_2_credit_cards_per_appt_heading),
                                appHelper.getString(R.string.max_2_credit_cards_per_appt_message),
                                false
                        );
                    }
                    return;
                }

            }

            // REST_ERROR is a shared enum constant with a mutable field. The error is stored
            // before onNext so subscribers read this error, and each later error overwrites it.
            CheckoutPaymentsEvents.CheckoutEventResult.REST_ERROR.restError = restError;
            checkoutPaymentsEvents.onNext(CheckoutPaymentsEvents.CheckoutEventResult.REST_ERROR);
        } else {
            OnErrorConsumer.showError(throwable);
        }
    }
    
    /**
     * Default for subclasses to override; in the base class the reader update is always shown on
     * the signature screen.
     */
    public boolean displayReaderUpdateInSignatureScreen() {
        return true;
    }

    public boolean isSignatureStateActive() {
        return false;
    }

    public void onStartSigning() {
        crashData.crumb(TAG, "onStartSigning::");

        checkoutPaymentsEvents.triggerTextChangeMainBtn(null, true);
    }

    public void onSigned() {
        crashData.crumb(TAG, "onSigned::");
    }

    /**
     * No-op by default; the signature bitmap is ignored unless a subclass overrides this.
     */
    public void attachSignature(Bitmap signature) {  }

    /**
     * Passes false where onStartSigning passes true, so the main button's state switches back when
     * the signature is cleared.
     */
    public void onClear() {
        crashData.crumb(TAG, "onClear::");

        checkoutPaymentsEvents.triggerTextChangeMainBtn(null, false);
    }

    @Override
    public void fire(StateEvent event) {
        // The breadcrumb is recorded even when the event is then dropped because no state machine
        // exists.
        crashData.crumb(TAG, "fire::event: " + event);

        if (screenStateMachine == null) {
            return;
        }

        screenStateMachine.fire(event);
    }

    /**
     * The Mixpanel builders all take the button text from the current main-button parameters,
     * except the store-for-later one, which uses the secondary action text. An empty string stands
     * for no additional info.
     */
    MixpanelParams getMixp4GiftCertPayment() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsMainBtnText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_gift),
                ""
        );
    }

    MixpanelParams getMixp4CashPayment() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsMainBtnText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_cash),
                ""
        );
    }

    MixpanelParams getMixp4PaymentOnExistingCard() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsMainBtnText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_card),
                appHelper.getString(R.string.addlinfo_for_mixp_event_card_existing)
        );
    }

    MixpanelParams getMixp4FirstTimePaymentOnCard() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsMainBtnText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_card),
                appHelper.getString(R.string.addlinfo_for_mixp_event_card_first_time)
        );
    }

    MixpanelParams getMixp4StoreCardForLaterUse() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsSecActionText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_card),
                appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later)
        );
    }

    MixpanelParams getMixp4StripeTerminalPayment() {
        return new MixpanelParams(
                checkoutPaymentsEvents.getParamsMainBtnText(),
                appHelper.getString(R.string.mixp_event_checkout_payment_mode_stripeterminal),
                ""
        );
    }

    /**
     * Store-for-later parameters are rewritten before sending. For example, params from
     * getMixp4StoreCardForLaterUse arrive with the secondary-action text as btnText and the
     * store-for-later string as addlInfo; they are sent with that string as btnText and an empty
     * addlInfo. addlInfo must not be null because equals is called on it.
     */
    void trackPaymentEvent(MixpanelParams mixpanelParams) {
        if (mixpanelParams.addlInfo.equals(
                appHelper.getString(R.string.addlinfo_for_mixp_event_card_store_for_later))) {
            mixpanelParams.btnText = appHelper.getString(
                    R.string.addlinfo_for_mixp_event_card_store_for_later);
            mixpanelParams.addlInfo = "";
        }
        managerAnalytics.trackSale(
                checkoutDetails().getPaymentsModel(), mixpanelParams);
    }

    /**
     * Requires an exact class match on the current state, so a subclass of the given state does
     * not count. Hierarchy-wide checks go through isScreenHierarchyActive instead, which asks the
     * machine's isHierarchyActive.
     */
    private boolean isScreenActive(Class<? extends IState> screen) {
        return (screenStateMachine != null) &&
                screenStateMachine.getCurrState().getClass() == screen;
    }

    private boolean isScreenHierarchyActive(Class<? extends IState> screen) {
        return (screenStateMachine != null) &&
                screenStateMachine.isHierarchyActive(screen);
    }

    boolean isCreditCardStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Manual.
                        Scr_Pymt_Man_CreditCard.class);
    }

    boolean isCashStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Manual.
                        Scr_Pymt_Man_Cash.class);
    }

    public boolean isGiftCertStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Manual.
                        Scr_Pymt_Man_GiftCert.class);
    }

    private boolean isCheckoutCompleteStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Feedback.
                        Scr_Pymt_Fdbk_CheckoutComplete.class);
    }

    private boolean isPaymentSuccessfulStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Feedback.
                        Scr_Pymt_Fdbk_PaymentSuccessful.class);
    }

    private boolean isPaymentRefundedStateActive() {
        return isScreenActive(
                ScreenStateMachine.Screen.Screen_Payment.Scr_Pymt_Feedback.
                        Scr_Pymt_Fdbk_PaymentRefunded.class);
    }

    public boolean isScreenPaymentReaderHierarchyActive() {
        return isScreenHierarchyActive(
                ScreenStateMachine.Screen.Screen_Payment.
                        Scr_Pymt_Reader.class);
    }

    public boolean isManualHierarchyActive() {
        return isScreenHierarchyActive(
                ScreenStateMachine.Screen.Screen_Payment.
                        Scr_Pymt_Manual.class);
    }
}
