/*
 * Routes checkout result events to listeners through one subject per result category, merged into
 * a single observable by getEventObserver. A caller posts a CheckoutEventResult with onNext, which
 * picks the subject from the result's category. Screen and reader-connection results are dropped
 * when they equal the last value held, so listeners see only changes. Behavior subjects keep the
 * latest value of each category and replay it to new subscribers of the merged stream, while
 * stateless results reach only current subscribers. Payloads ride on the shared enum constants,
 * and each trigger method sets a payload and posts it in one step.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import android.content.Context;

import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.hsfm.TextObserverEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is kept in the root scope by its factory, so every injection point shares the same
 * subjects and last values.
 */
@Singleton
public class CheckoutPaymentsEvents {
    /**
     * Tag passed to every crash breadcrumb below.
     */
    private static final String TAG = CheckoutPaymentsEvents.class.getSimpleName();

    /**
     * Events that can move the checkout state machine.
     */
    public enum CheckoutEvent {
        MAIN_BTN_CLICK,
        SEC_ACTION_CLICK,
    }

    /**
     * The results of the above-named events.
     */

    private PublishSubject<CheckoutEventResult> eventResultStatelessObs 			= PublishSubject.create(); // STATELESS (Most are)
    /**
     * Each subject below carries the results of one CheckoutEventResultType; the behavior subjects
     * keep their last item, which onNext compares against on the screen and connection channels.
     */
    private BehaviorSubject<CheckoutEventResult> eventResultSecActionTxtObs 	= BehaviorSubject.create(); // UPDATE_SEC_ACTION
    private BehaviorSubject<CheckoutEventResult> eventResultMainBtnTxtObs 		= BehaviorSubject.create(); // UPDATE_MAIN_BTN
    private BehaviorSubject<CheckoutEventResult> eventResultReaderTxtObs		= BehaviorSubject.create(); // UPDATE_READER_TEXT, SHOW_TIPS
    private BehaviorSubject<CheckoutEventResult> eventResultChargeAmountObs		= BehaviorSubject.create(); // AMOUNT_CHANGE
    /**
     * Starts at MANUAL_PAYMENT_CARD, so a new subscriber gets that screen at once, and a first
     * onNext or setScreen with MANUAL_PAYMENT_CARD is dropped as unchanged.
     */
    private BehaviorSubject<CheckoutEventResult> eventResultScreenEventObs		= BehaviorSubject.createDefault(CheckoutEventResult.MANUAL_PAYMENT_CARD); // READER, MANUAL_CASH
    private BehaviorSubject<CheckoutEventResult> eventResultReaderBatteryObs    = BehaviorSubject.create(); // LOW_BATTERY
    /**
     * Starts empty, so getValue returns null and the first connected or disconnected result always
     * passes the repeat check in onNext.
     */
    private BehaviorSubject<CheckoutEventResult> eventResultReaderCxnObs        = BehaviorSubject.create(); // CONNECTED, DISCONNECTED

    /**
     * Selects which subject a result goes to; READER_MSG has no subject and no case in onNext, so
     * results of that type are not emitted.
     */
    public enum CheckoutEventResultType {
        STATELESS,

        SEC_ACTION_TXT,
        MAIN_BTN_TXT,
        READER_MSG,
        READER_TXT,
        CHARGE_AMOUNT,
        SCREEN_EVENT,
        READER_BATTERY,
        READER_CXN,
    }

    /**
     * Each constant is bound to one category when declared, and that binding never changes.
     */
    public enum CheckoutEventResult {
        UPDATE(CheckoutEventResultType.STATELESS),
        REST_ERROR(CheckoutEventResultType.STATELESS),
        VIEW_INVOICE(CheckoutEventResultType.STATELESS),
        SHARE_INVOICE(CheckoutEventResultType.STATELESS),
        GOTO_APPT_DETAILS(CheckoutEventResultType.STATELESS),
        SEND_SIGNATURE(CheckoutEventResultType.STATELESS),
        DONT_PROCESS(CheckoutEventResultType.STATELESS),
        UPDATE_SEC_ACTION_TEXT(CheckoutEventResultType.SEC_ACTION_TXT),
        UPDATE_BTN_TEXT(CheckoutEventResultType.MAIN_BTN_TXT),
        UPDATE_READER_MESSAGE(CheckoutEventResultType.READER_MSG),
        UPDATE_READER_TEXT(CheckoutEventResultType.READER_TXT),
        UPDATE_READER_DISPLAY(CheckoutEventResultType.STATELESS),
        AMOUNT_CHANGED(CheckoutEventResultType.CHARGE_AMOUNT),
        GIFT_AMOUNT_CHANGED(CheckoutEventResultType.CHARGE_AMOUNT),
        SHOW_TIPS(CheckoutEventResultType.READER_TXT),

        MANUAL_PAYMENT_CARD(CheckoutEventResultType.SCREEN_EVENT),
        MANUAL_PAYMENT_CASH(CheckoutEventResultType.SCREEN_EVENT),
        MANUAL_PAYMENT_GIFT(CheckoutEventResultType.SCREEN_EVENT),
        READER_DEFAULT(CheckoutEventResultType.SCREEN_EVENT),
        READER_PERMISSIONS_REQUIRED(CheckoutEventResultType.SCREEN_EVENT),
        READER_SIGNATURE_REQUIRED(CheckoutEventResultType.SCREEN_EVENT),
        FEEDBACK_PAYMENT_SUCCESSFUL(CheckoutEventResultType.SCREEN_EVENT),
        FEEDBACK_PAYMENT_REFUNDED(CheckoutEventResultType.SCREEN_EVENT),
        FEEDBACK_CHECKOUT_COMPLETED(CheckoutEventResultType.SCREEN_EVENT),

        READER_LOW_BATTERY(CheckoutEventResultType.READER_BATTERY),

        READER_DISCONNECTED(CheckoutEventResultType.READER_CXN),
        READER_CONNECTED(CheckoutEventResultType.READER_CXN),;

        CheckoutEventResultType eventResultType;
        /**
         * These are mutable fields on a shared enum constant: setting them changes the payload for
         * every holder of that constant, and the value stays until the next assignment.
         */
        public Object object;
        public RestError restError;

        CheckoutEventResult(CheckoutEventResultType eventResultType) { this.eventResultType = eventResultType; }
        public Object getObject() {
            return object;
        }
        public RestError getRestError() {
            return restError;
        }
        public CheckoutEventResultType getEventResultType() {
            return eventResultType;
        }

        @Override
        public String toString() {
            // Appends the payload and error only when set; for example UPDATE_BTN_TEXT with a
            // payload prints its name, then " object: ", then the payload's own string.
            return super.toString() +
                    ((object == null) ? "" : (" object: " + object)) +
                    ((restError == null) ? "" : (" restError: " + restError));
        }

    }

    @Inject protected Context context;
    @Inject protected AppHelper appHelper;
    @Inject protected CrashData crashData;
    @Inject protected ActivityHelper activityHelper;

    // STATIC STRINGS
    public static String secActionStoreCardForLaterUse, secActionMakeAnotherPayment, secActionPayCashOrCardManually;
    public static String btnTxtFinalizePayment, btnTxtShareInvoice;
    public static String btnTxtMakePayment, btnTxtMakePartialPayment;
    public static String buttonTextViewInvoice;

    /**
     * appHelper is read straight after JavaUtils.inject, so that call has to fill the injected
     * fields first or the string lookups fail on a null reference. The strings are static, so each
     * new instance rewrites them for all readers.
     */
    public CheckoutPaymentsEvents() {
        JavaUtils.inject(this);
        secActionStoreCardForLaterUse = appHelper.getString(R.string.store_card_for_later_use);
        secActionMakeAnotherPayment = appHelper.getString(R.string.make_another_payment);
        secActionPayCashOrCardManually = appHelper.getString(R.string.pay_cash_card_manually);

        btnTxtFinalizePayment = appHelper.getString(R.string.finalize_payment_btn);
        btnTxtShareInvoice = appHelper.getString(R.string.share_invoice_btn);
        btnTxtMakePayment = appHelper.getString(R.string.make_payment_btn);
        btnTxtMakePartialPayment = appHelper.getString(R.string.make_partial_payment_btn);
        buttonTextViewInvoice =  appHelper.getString(R.string.view_invoice_btn);
    }

    /**
     * Built on the first getEventObserver call and reused after that; null until then.
     */
    private Observable<CheckoutEventResult> eventResultObservable;

    /**
     * Filled only inside the first getEventObserver call.
     */
    private List<Subject<CheckoutEventResult>> subjects = new ArrayList<>();

    public Observable<CheckoutEventResult> getEventObserver() {

        crashData.crumb(TAG, "getEventObserver::");

        // The null check keeps the eight subjects from being added again on repeat calls.
        if (eventResultObservable == null) {
            subjects.add(eventResultStatelessObs);
            subjects.add(eventResultSecActionTxtObs);
            subjects.add(eventResultMainBtnTxtObs);
            subjects.add(eventResultReaderTxtObs);
            subjects.add(eventResultChargeAmountObs);
            subjects.add(eventResultScreenEventObs);
            subjects.add(eventResultReaderBatteryObs);
            subjects.add(eventResultReaderCxnObs);

            // Each subscription to the merged stream subscribes to all eight subjects, so a late
            // subscriber receives the last value of every behavior subject that has one, but no
            // earlier stateless results.
            eventResultObservable = Observable.merge(subjects);
        }
        return eventResultObservable;
    }

    /**
     *  Call to send a message Event result.  If it exists in our Observable list, send it there,
     *  else do nothing. Returns false if a screen or connection result is unchanged.
     */
    public boolean onNext(CheckoutEventResult checkoutEventResult) {
        crashData.crumb(TAG, "onNext::checkoutEventResult: " + checkoutEventResult);

        CheckoutEventResult lastResult;

        // A null argument fails here with a NullPointerException before anything is emitted.
        switch (checkoutEventResult.eventResultType) {
            case STATELESS:
                eventResultStatelessObs.onNext(checkoutEventResult);
                break;
            case SEC_ACTION_TXT:
                eventResultSecActionTxtObs.onNext(checkoutEventResult);
                break;
            case MAIN_BTN_TXT:
                eventResultMainBtnTxtObs.onNext(checkoutEventResult);
                break;
            case READER_TXT:
                eventResultReaderTxtObs.onNext(checkoutEventResult);
                break;
            case CHARGE_AMOUNT:
                eventResultChargeAmountObs.onNext(checkoutEventResult);
                break;
            case SCREEN_EVENT:

                // Enum constants compare by identity; for example, with READER_DEFAULT current,
                // posting READER_DEFAULT again returns false and emits nothing, even if its object
                // was changed in between.
                lastResult = eventResultScreenEventObs.getValue();
                if (lastResult == checkoutEventResult) {
                    return false;
                } else {
                    eventResultScreenEventObs.onNext(checkoutEventResult);
                }
                break;
            case READER_BATTERY:
                eventResultReaderBatteryObs.onNext(checkoutEventResult);
                break;
            case READER_CXN:
                // Same repeat check as the screen channel, so two READER_CONNECTED results in a
                // row emit only once.
                lastResult = eventResultReaderCxnObs.getValue();
                if (lastResult == checkoutEventResult) {
                    return false;
                } else {
                    eventResultReaderCxnObs.onNext(checkoutEventResult);
                }
                break;
        }

        // Also reached for READER_MSG results, which match no case and are not emitted.
        return true;
    }

    /**
     * Terminates the subject for the result's category: in RxJava a subject that has received
     * onError ignores later onNext calls, and the merged stream from getEventObserver passes the
     * error on and ends for its subscribers.
     */
    public void onError(CheckoutEventResult checkoutEventResult, Throwable throwable) {
        crashData.crumb(TAG, "onError::throwable: " + throwable);
        switch (checkoutEventResult.eventResultType) {
            case STATELESS:
                eventResultStatelessObs.onError(throwable);
                break;
            case SEC_ACTION_TXT:
                eventResultSecActionTxtObs.onError(throwable);
                break;
            case MAIN_BTN_TXT:
                eventResultMainBtnTxtObs.onError(throwable);
                break;
            case READER_TXT:
                eventResultReaderTxtObs.onError(throwable);
                break;
            case CHARGE_AMOUNT:
                eventResultChargeAmountObs.onError(throwable);
                break;
            case SCREEN_EVENT:
                eventResultScreenEventObs.onError(throwable);
                break;
            case READER_BATTERY:
                eventResultReaderBatteryObs.onError(throwable);
                break;
            case READER_CXN:
                eventResultReaderCxnObs.onError(throwable);
                break;
        }
    }

    // Call when a screen Event is put out and returned with a Success Event
    public boolean setScreen(CheckoutEventResult checkoutEventResult) {

        // Checks for a repeat before calling onNext, so an unchanged screen also skips the
        // breadcrumb and the menu refresh below.
        CheckoutEventResult oldCheckoutEventResult = eventResultScreenEventObs.getValue();
        if (oldCheckoutEventResult == checkoutEventResult) {
            return false;
        } else {
            onNext(checkoutEventResult);
        }
        crashData.crumb(TAG, "setResult:: Old: " + oldCheckoutEventResult + "/ New: " + checkoutEventResult);

        // Runs only when the screen changed, so the options menu is rebuilt for the new screen.
        activityHelper.invalidateOptionsMenu();    // Force onCreateOptionsMenu to run again
        return true;
    }



    /**
     * Latest main button and secondary action parameters, kept so each update builds on the
     * previous one and the text getters can read them back.
     */
    private TextObserverEvent paramsMainBtn = TextObserverEvent.create(), paramsSecAction = TextObserverEvent.create();
    // Call from anywhere to change the paymments Button Text
    public void triggerTextChangeMainBtn(String btnTxt, Boolean isEnabled) {
        // updateFrom takes the previous params with the new text and flag; its result replaces the
        // stored value before it is posted.
        paramsMainBtn = TextObserverEvent.updateFrom(paramsMainBtn, btnTxt, isEnabled);
        CheckoutEventResult newCER = CheckoutEventResult.UPDATE_BTN_TEXT;
        // Sets the payload on the shared UPDATE_BTN_TEXT constant; the main button behavior
        // subject then replays it to new subscribers.
        newCER.object = paramsMainBtn;
        onNext(newCER);
    }

    public void triggerTextChangeSecAction(String btnTxt, Boolean isEnabled) {
        // Same steps as triggerTextChangeMainBtn, on the secondary action params and channel.
        paramsSecAction = TextObserverEvent.updateFrom(paramsSecAction, btnTxt, isEnabled);
        CheckoutEventResult newCER = CheckoutEventResult.UPDATE_SEC_ACTION_TEXT;
        newCER.object = paramsSecAction;
        onNext(newCER);
    }

    /**
     * Posts on the reader text channel, which also carries SHOW_TIPS, so a later SHOW_TIPS becomes
     * the value replayed to new subscribers in place of this one.
     */
    public void triggerReaderRequestDisplay(TextObserverEvent textObserverEventData) {
        CheckoutEventResult newCER = CheckoutEventResult.UPDATE_READER_TEXT;
        newCER.object = textObserverEventData;
        onNext(newCER);
    }


    /**
     * Sends the same UPDATE_READER_TEXT result as triggerReaderRequestDisplay, so both methods
     * reach the same channel and overwrite each other's payload.
     */
    public void triggerReaderMessage(TextObserverEvent textObserverEventData) {
        CheckoutEventResult checkoutEventResult = CheckoutEventResult.UPDATE_READER_TEXT;
        checkoutEventResult.object = textObserverEventData;
        onNext(checkoutEventResult);

    }


    // Call From Checkout to get main Button Text
    public String getParamsMainBtnText() {
        // Returns the text from the last triggerTextChangeMainBtn call, or from the initial
        // TextObserverEvent.create() value if there has been none.
        return paramsMainBtn.text();
    }
    public String getParamsSecActionText() {
        return paramsSecAction.text();
    }


}
