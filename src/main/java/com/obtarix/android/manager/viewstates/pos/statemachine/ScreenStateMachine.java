/*
 * Drives the checkout payment screen as a hierarchical state machine. Reader and screen events
 * move it between a pre-payment state and a payment state, and the payment state holds sub-states
 * for manual entry (card, cash and gift-certificate tabs), reader payment and post-payment
 * feedback. Most leaf states call a private entry_ method from enter(), which pushes the screen
 * kind and the main-button and secondary-action texts to CheckoutPaymentsEvents. The nested states
 * share fields of the outer machine: the remembered manual tab, the disconnect dialog name and a
 * once-per-visit battery-low flag. stateMachineCb reports whether payment is complete and whether
 * a reader is registered, and it receives reader commands from the disconnect dialog's callbacks.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import android.content.Context;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.hsfm.BaseState;
import com.obtarix.android.manager.hsfm.BaseStateMachine;
import com.obtarix.android.manager.hsfm.IState;
import com.obtarix.android.manager.hsfm.StateEvent;
import com.obtarix.android.manager.screens.checkout.helpers.BaseCheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.util.ReaderEvent;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents.CheckoutEventResult;

import javax.inject.Inject;

public class ScreenStateMachine extends BaseStateMachine {
    private static final String TAG = ScreenStateMachine.class.getSimpleName();

    /**
     * Values stored in isCreditCardTabShowing, which records the last manual tab entered so that
     * Scr_Pymt_Manual.enter() can reopen the same tab.
     */
    private static final int TAB_SHOWING_CREDIT_CARD = 0;
    private static final int TAB_SHOWING_CASH = 1;
    private static final int TAB_SHOWING_GIFT_CERT = 2;

    /**
     * Assigned in the constructor and read at run time by Screen_Payment.enter(), the feedback
     * target choice and the disconnect dialog callbacks.
     */
    private ScreenStateMachineCb stateMachineCb;
    @Inject protected CheckoutPaymentsEvents checkoutPaymentsEvents;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected CheckoutDetailsFactory checkoutDetailsFactory;
    @Inject protected AppHelper appHelper;

    /**
     * disconnectedDialogName holds the name returned by managerDialogs.onReaderDisconnected. It is
     * used to test whether that dialog is still showing and to remove it on reconnect, and it is
     * reset to null on entering the reader main state and on leaving the payment screen.
     */
    private String disconnectedDialogName, removeCardDialogName;
    /**
     * Starts on the credit-card tab, and clear() returns it there when the payment screen is left.
     */
    private int isCreditCardTabShowing = TAB_SHOWING_CREDIT_CARD;
    /**
     * Keeps the battery-low dialog to one showing per payment-screen entry or disconnect.
     * clearPaymentScreenDlgCheckFlags resets it.
     */
    private boolean batteryLowDlgAlreadyShownOnce;

    /**
     * Root state, which the constructor registers and sets as the initial state.
     */
    private Screen screen = new Screen();
    public class Screen extends BaseState {

        private Screen_PrePayment screen_prePayment = new Screen_PrePayment();

        class Screen_PrePayment extends BaseState {
            Screen_PrePayment() { super("Screen_PrePayment"); }
        }

        private Screen_Payment screen_payment = new Screen_Payment();

        /**
         * addState(child, parent) registers each child with this state as its parent.
         */
        Screen() {
            super("Screen");
            // Register sub-states:
            addState(screen_prePayment, this);
            addState(screen_payment, this);
        }

        @Override
        public void enter() {
            super.enter();
            // Entering the root always starts in pre-payment, and payment is reached only through
            // an IN_PAYMENT_SCREEN event.
            transitionTo(screen_prePayment);
        }

        @Override
        public boolean processMessage(StateEvent event) {
            processMsgLog(event);
            if (event instanceof ReaderEvent) {
                ReaderEvent readerEvent = (ReaderEvent) event;
                switch (readerEvent) {
                    case IN_PAYMENT_SCREEN:
                        // IN_PAYMENT_SCREEN carries an on/off flag read by isOn(): on selects the
                        // payment state and off goes back to pre-payment.
                        transitionTo(readerEvent.isOn() ? screen_payment : screen_prePayment);
                        return true;
                }
            }
            // Returning false reports that this state did not handle the event.
            return false;
        }

        public class Screen_Payment extends BaseState {
            private Scr_Pymt_Manual scr_pymt_manual = new Scr_Pymt_Manual();
            private Scr_Pymt_Reader scr_pymt_reader = new Scr_Pymt_Reader();
            private Scr_Pymt_Feedback scr_pymt_feedback = new Scr_Pymt_Feedback();

            Screen_Payment() {
                super("Screen_Payment");
                JavaUtils.inject(this);
                // Register sub-states:
                addState(scr_pymt_manual, this);
                addState(scr_pymt_reader, this);
                addState(scr_pymt_feedback, this);
            }

            @Override
            public void enter() {
                super.enter();
                // Resets the battery-low flag so that the dialog can appear again on each new
                // entry to the payment screen.
                clearPaymentScreenDlgCheckFlags();
                // The order of these checks decides the result: a complete payment wins over a
                // registered reader. If both are true, feedback is shown, and only when neither is
                // true does the manual state open.
                if (stateMachineCb.isPaymentComplete()) {
                    transitionTo(scr_pymt_feedback);
                } else if (stateMachineCb.isReaderRegistered()) {
                    transitionTo(scr_pymt_reader);
                } else {
                    transitionTo(scr_pymt_manual);
                }
            }

            @Override
            public void exit() {
                super.exit();
                // clear() resets the tab to credit card and drops the dialog name, so the next
                // visit to manual entry opens on the card tab.
                clear();
            }

            @Override
            public boolean processMessage(StateEvent event) {
                processMsgLog(event);
                if (event instanceof ScreenEvent) {
                    ScreenEvent screenEvent = (ScreenEvent) event;
                    switch (screenEvent) {
                        // Explicit mode switches move between manual and reader entry whichever
                        // sub-state is current.
                        case ON_SWITCH_TO_MANUAL_MODE:
                            transitionTo(scr_pymt_manual);
                            return true;
                        case ON_SWITCH_TO_READER_MODE:
                            transitionTo(scr_pymt_reader);
                            return true;
                    }
                } else if (event instanceof ReaderEvent) {
                    ReaderEvent readerEvent = (ReaderEvent) event;
                    switch (readerEvent) {
                        case ON_PAYMENT_DONE:
                            transitionTo(scr_pymt_feedback);
                            return true;
                        case ON_PAYMENT_REFUNDED:
                            // Targets the refunded leaf directly rather than the feedback parent,
                            // whose enter() chooses only between checkout-complete and
                            // payment-successful.
                            transitionTo(scr_pymt_feedback.scr_pymt_fdbk_paymentRefunded);
                            return true;
                    }
                }
                return false;
            }

            public class Scr_Pymt_Manual extends BaseState {

                private Scr_Pymt_Man_CreditCard scr_pymt_man_creditCard = new Scr_Pymt_Man_CreditCard();
                private Scr_Pymt_Man_Cash scr_pymt_man_cash = new Scr_Pymt_Man_Cash();
                private Scr_Pymt_Man_GiftCert scr_pymt_man_giftCert = new Scr_Pymt_Man_GiftCert();

                Scr_Pymt_Manual() {
                    super("Scr_Pymt_Manual");
                    // Register sub-states:
                    addState(scr_pymt_man_creditCard, this);
                    addState(scr_pymt_man_cash, this);
                    addState(scr_pymt_man_giftCert, this);
                }

                @Override
                public void enter() {
                    super.enter();
                    // Reopens the tab last entered. For example, a stored value of 1 (cash) opens
                    // the cash state, and any value other than 1 or 2 opens the card state.
                    if (isCreditCardTabShowing == TAB_SHOWING_GIFT_CERT) {
                        transitionTo(scr_pymt_man_giftCert);
                    } else if (isCreditCardTabShowing == TAB_SHOWING_CASH) {
                        transitionTo(scr_pymt_man_cash);
                    } else {
                        transitionTo(scr_pymt_man_creditCard);
                    }
                    // updateMainBtnText() returns early when there is no current state or a
                    // feedback leaf is current. Otherwise it labels the button from the current
                    // charge amount.
                    updateMainBtnText();
                }

                @Override
                public boolean processMessage(StateEvent event) {
                    processMsgLog(event);
                    if (event instanceof ReaderEvent) {
                        ReaderEvent readerEvent = (ReaderEvent) event;
                        switch (readerEvent) {

                        }
                    }
                    return false;
                }

                public class Scr_Pymt_Man_CreditCard extends BaseState {
                    Scr_Pymt_Man_CreditCard() { super("Scr_Pymt_Man_CreditCard"); }

                    @Override
                    public void enter() {
                        super.enter();
                        // Each manual tab records itself here before its entry method runs, so
                        // that leaving and re-entering manual mode lands on the same tab.
                        isCreditCardTabShowing = TAB_SHOWING_CREDIT_CARD;
                        entry_Scr_Pymt_Man_CreditCard();
                    }

                    @Override
                    public boolean processMessage(StateEvent event) {
                        processMsgLog(event);
                        if (event instanceof ScreenEvent) {
                            ScreenEvent screenEvent = (ScreenEvent) event;
                            switch (screenEvent) {
                                // Each tab moves only to its two sibling tabs, and other events
                                // return false.
                                case ON_SHOW_MANUAL_CASH:
                                    transitionTo(scr_pymt_man_cash);
                                    return true;
                                case ON_SHOW_MANUAL_GIFT:
                                    transitionTo(scr_pymt_man_giftCert);
                                    return true;
                            }
                        }
                        return false;
                    }
                }

                public class Scr_Pymt_Man_Cash extends BaseState {
                    Scr_Pymt_Man_Cash() { super("Scr_Pymt_Man_Cash"); }

                    @Override
                    public void enter() {
                        super.enter();
                        isCreditCardTabShowing = TAB_SHOWING_CASH;
                        entry_Scr_Pymt_Man_Cash();
                    }

                    @Override
                    public boolean processMessage(StateEvent event) {
                        processMsgLog(event);
                        if (event instanceof ScreenEvent) {
                            ScreenEvent screenEvent = (ScreenEvent) event;
                            switch (screenEvent) {
                                case ON_SHOW_MANUAL_GIFT:
                                    transitionTo(scr_pymt_man_giftCert);
                                    return true;
                                case ON_SHOW_MANUAL_CARD:
                                    transitionTo(scr_pymt_man_creditCard);
                                    return true;
                            }
                        }
                        return false;
                    }
                }

                public class Scr_Pymt_Man_GiftCert extends BaseState {
                    Scr_Pymt_Man_GiftCert() { super("Scr_Pymt_Man_GiftCert"); }

                    @Override
                    public void enter() {
                        super.enter();
                        isCreditCardTabShowing = TAB_SHOWING_GIFT_CERT;
                        entry_Scr_Pymt_Man_GiftCert();
                    }

                    @Override
                    public boolean processMessage(StateEvent event) {
                        processMsgLog(event);
                        if (event instanceof ScreenEvent) {
                            ScreenEvent screenEvent = (ScreenEvent) event;
                            switch (screenEvent) {
                                case ON_SHOW_MANUAL_CASH:
                                    transitionTo(scr_pymt_man_cash);
                                    return true;
                                case ON_SHOW_MANUAL_CARD:
                                    transitionTo(scr_pymt_man_creditCard);
                                    return true;
                            }
                        }
                        return false;
                    }
                }
            }

            public class Scr_Pymt_Reader extends BaseState {

                private Scr_Pymt_Rdr_Main scr_pymt_rdr_main = new Scr_Pymt_Rdr_Main();

                Scr_Pymt_Reader() {
                    super("Scr_Pymt_Reader");
                    // Register sub-states:
                    addState(scr_pymt_rdr_main, this);
                }

                @Override
                public void enter() {
                    super.enter();
                    // The reader entry step runs before the move into the main sub-state, so the
                    // connecting label is set first and the main state then sets the secondary
                    // action and screen.
                    entry_Scr_Pymt_Reader();
                    transitionTo(scr_pymt_rdr_main);
                }

                public class Scr_Pymt_Rdr_Main extends BaseState {
                    Scr_Pymt_Rdr_Main() { super("Scr_Pymt_Rdr_Main"); }

                    @Override
                    public void enter() {
                        super.enter();
                        entry_Scr_Pymt_Rdr_Main();
                    }

                    @Override
                    public boolean processMessage(StateEvent event) {
                        processMsgLog(event);
                        if (event instanceof ReaderEvent) {
                            ReaderEvent readerEvent = (ReaderEvent) event;
                            switch (readerEvent) {
                                // Connecting and connected are both treated as an attach: the
                                // disconnect dialog is removed and the reader display is
                                // refreshed.
                                case ON_CONNECTING: case ON_CONNECTED:
                                    processReaderAttached();
                                    return true;
                                case ON_DISCONNECTED:
                                    // Shows the disconnect dialog, unless it is already showing or
                                    // the payment context is off.
                                    processDisconnected();
                                    return true;
                                case ON_BATTERY_LOW:
                                    processOnBatteryLow();
                                    return true;
                            }
                        }
                        return false;
                    }
                }
            }

            public class Scr_Pymt_Feedback extends BaseState {
                private Scr_Pymt_Fdbk_CheckoutComplete scr_pymt_fdbk_checkoutComplete = new Scr_Pymt_Fdbk_CheckoutComplete();
                private Scr_Pymt_Fdbk_PaymentRefunded scr_pymt_fdbk_paymentRefunded = new Scr_Pymt_Fdbk_PaymentRefunded();
                private Scr_Pymt_Fdbk_PaymentSuccessful scr_pymt_fdbk_paymentSuccessful = new Scr_Pymt_Fdbk_PaymentSuccessful();
                Scr_Pymt_Feedback() {
                    super("Scr_Pymt_Feedback");
                    // Register sub-states:
                    addState(scr_pymt_fdbk_checkoutComplete, this);
                    addState(scr_pymt_fdbk_paymentRefunded, this);
                    addState(scr_pymt_fdbk_paymentSuccessful, this);
                }

                @Override
                public void enter() {
                    super.enter();
                    // Picks the feedback leaf from whether the whole payment is complete at the
                    // moment of entry.
                    transitionTo(getTargetFeedbackStateOnPaymentMade());
                }

                @Override
                public boolean processMessage(StateEvent event) {
                    processMsgLog(event);
                    if (event instanceof ReaderEvent) {
                        ReaderEvent readerEvent = (ReaderEvent) event;
                        switch (readerEvent) {
                            // A later payment made while feedback is showing re-evaluates the
                            // target. For example, a partial payment shows payment-successful, and
                            // a final payment that completes checkout moves to checkout-complete.
                            case ON_PAYMENT_DONE:
                                transitionTo(getTargetFeedbackStateOnPaymentMade());
                                return true;
                            case ON_PAYMENT_REFUNDED:
                                transitionTo(scr_pymt_fdbk_paymentRefunded);
                                return true;
                        }
                    }
                    return false;
                }

                /**
                 * Returns checkout-complete when stateMachineCb reports the payment complete,
                 * otherwise payment-successful.
                 */
                private BaseState getTargetFeedbackStateOnPaymentMade() {
                    if (stateMachineCb.isPaymentComplete()) {
                        return scr_pymt_fdbk_checkoutComplete;
                    } else {
                        return scr_pymt_fdbk_paymentSuccessful;
                    }
                }

                public class Scr_Pymt_Fdbk_CheckoutComplete extends BaseState {
                    Scr_Pymt_Fdbk_CheckoutComplete() { super("Scr_Pymt_Fdbk_CheckoutComplete"); }
                    @Override public void enter() {
                        super.enter();
                        entry_Scr_Pymt_Fdbk_CheckoutComplete();
                    }
                }
                public class Scr_Pymt_Fdbk_PaymentRefunded extends BaseState {
                    Scr_Pymt_Fdbk_PaymentRefunded() { super("Scr_Pymt_Fdbk_PaymentRefunded"); }
                    @Override public void enter() {
                        super.enter();
                        entry_Scr_Pymt_Fdbk_PaymentRefunded();
                    }
                }
                public class Scr_Pymt_Fdbk_PaymentSuccessful extends BaseState {
                    Scr_Pymt_Fdbk_PaymentSuccessful() { super("Scr_Pymt_Fdbk_PaymentSuccessful"); }
                    @Override public void enter() {
                        super.enter();
                        entry_Scr_Pymt_Fdbk_PaymentSuccessful();
                    }
                }
            }
        }
    }

    // Implementation: --------------------------------------------------

    public ScreenStateMachine(ScreenStateMachineCb stateMachineCb, Context context) {
        super("Screen", stateMachineCb, context);
        JavaUtils.inject(this);
        this.stateMachineCb = stateMachineCb;
        // Register top-level states:
        addState(screen);
        // Set initial state:
        setInitialState(screen);
    }

    /**
     * Fetched from the factory on every call rather than kept in a field.
     */
    protected CheckoutDetails checkoutDetails() {
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    /**
     * Checkout complete: no secondary action, and an enabled share-invoice main button.
     */
    private void entry_Scr_Pymt_Fdbk_CheckoutComplete() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.FEEDBACK_CHECKOUT_COMPLETED);
        checkoutPaymentsEvents.triggerTextChangeSecAction(null, false);
        checkoutPaymentsEvents.triggerTextChangeMainBtn(CheckoutPaymentsEvents.btnTxtShareInvoice, true);
    }

    /**
     * Refund feedback offers another payment as the secondary action, alongside an enabled
     * share-invoice button.
     */
    private void entry_Scr_Pymt_Fdbk_PaymentRefunded() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.FEEDBACK_PAYMENT_REFUNDED);
        checkoutPaymentsEvents.triggerTextChangeSecAction(CheckoutPaymentsEvents.secActionMakeAnotherPayment, true);
        checkoutPaymentsEvents.triggerTextChangeMainBtn(CheckoutPaymentsEvents.btnTxtShareInvoice, true);
    }

    /**
     * Payment-successful feedback uses the same button texts as refund feedback but reports a
     * different screen result.
     */
    private void entry_Scr_Pymt_Fdbk_PaymentSuccessful() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.FEEDBACK_PAYMENT_SUCCESSFUL);
        checkoutPaymentsEvents.triggerTextChangeSecAction(CheckoutPaymentsEvents.secActionMakeAnotherPayment, true);
        checkoutPaymentsEvents.triggerTextChangeMainBtn(CheckoutPaymentsEvents.btnTxtShareInvoice, true);
        // Hide any progress indicator still showing
        appHelper.hideProgress();
    }

    /**
     * Cash and gift-certificate tabs hide the secondary action and recompute the main button from
     * the charge amount.
     */
    private void entry_Scr_Pymt_Man_Cash() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.MANUAL_PAYMENT_CASH);
        checkoutPaymentsEvents.triggerTextChangeSecAction(null, false);
        updateMainBtnText();
    }

    private void entry_Scr_Pymt_Man_GiftCert() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.MANUAL_PAYMENT_GIFT);
        checkoutPaymentsEvents.triggerTextChangeSecAction(null, false);
        updateMainBtnText();
    }

    /**
     * The card tab offers storing the card for later use only while the card details are not
     * captured. Otherwise it hides the secondary action.
     */
    private void entry_Scr_Pymt_Man_CreditCard() {
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.MANUAL_PAYMENT_CARD);
        if (checkoutDetails().getCardStatus() == BaseCheckoutDetails.CardStatus.CARD_DETAILS_NOT_CAPTURED) {
            checkoutPaymentsEvents.triggerTextChangeSecAction(
                    CheckoutPaymentsEvents.secActionStoreCardForLaterUse, false);
        } else {
            checkoutPaymentsEvents.triggerTextChangeSecAction(null, false);
        }
        updateMainBtnText();
    }

    private void entry_Scr_Pymt_Reader() {
        // Keeps a finalize-payment label already on the button. Any other label is replaced by the
        // disabled connecting text.
        if (!checkoutPaymentsEvents.getParamsMainBtnText().equals(
                CheckoutPaymentsEvents.btnTxtFinalizePayment)) {
            checkoutPaymentsEvents.triggerTextChangeMainBtn(
                    context.getString(com.obtarix.android.manager.R.string.reader_connecting), false);
        }
    }

    /**
     * Offers manual payment as an enabled secondary action while the reader screen is up.
     */
    private void entry_Scr_Pymt_Rdr_Main() {
        checkoutPaymentsEvents.triggerTextChangeSecAction(
                CheckoutPaymentsEvents.secActionPayCashOrCardManually, true);
        checkoutPaymentsEvents.setScreen(CheckoutEventResult.READER_DEFAULT);
        // Forgets any earlier disconnect dialog so that a new disconnect can show its own dialog.
        disconnectedDialogName = null;
        // The battery-low flag may already be on before this state is entered, so it is checked
        // here as well as on the event.
        if (ReaderEvent.ON_BATTERY_LOW.isOn()) {
            processOnBatteryLow();
        }
    }

    /**
     * Runs from Screen_Payment.exit(), so these values hold only within a single visit to the
     * payment screen.
     */
    private void clear() {
        // Called on leaving the payment screen
        disconnectedDialogName = null;
        isCreditCardTabShowing = TAB_SHOWING_CREDIT_CARD;
    }

    private void processReaderAttached() {
        logv("processReaderAttached::");
        // Removes the disconnect dialog by its stored name, so that a reconnect closes it.
        managerDialogs.removeDialog(disconnectedDialogName);
        checkoutPaymentsEvents.onNext(CheckoutEventResult.UPDATE_READER_DISPLAY);
    }

    private void clearPaymentScreenDlgCheckFlags() {
        logv("clearPaymentScreenDlgCheckFlags::");
        batteryLowDlgAlreadyShownOnce = false;
    }

    private void processOnBatteryLow() {
        logv("processOnBatteryLow::");

        // All three conditions must hold. For example, with battery low and in the payment
        // context, the first call shows the dialog and sets the flag, and later calls do nothing
        // until the flag is cleared.
        if (ReaderEvent.ON_BATTERY_LOW.isOn() && ReaderEvent.IN_PAYMENT_CONTEXT.isOn()
                && !batteryLowDlgAlreadyShownOnce) {
            batteryLowDlgAlreadyShownOnce = true;
            managerDialogs.onReaderBatteryLow();
        }
    }

    private void processDisconnected() {
        logv("processDisconnected::");
        // Clears the battery-low flag first, so that after a disconnect the warning can show again
        // on the next low-battery signal.
        clearPaymentScreenDlgCheckFlags();
        // Returns early when outside the payment context or when the earlier disconnect dialog is
        // still showing, so repeated disconnect events do not stack dialogs.
        if (ReaderEvent.IN_PAYMENT_CONTEXT.isOff() || managerDialogs.isDialogShowing(disconnectedDialogName)) {
            return;
        }
        // The first callback unregisters the reader and fires a switch to manual mode. The second
        // resets the reader, shows the connecting message and refreshes the reader display.
        disconnectedDialogName = managerDialogs.onReaderDisconnected(new Callbacks.Callback() {
            @Override
            public void done() {
                stateMachineCb.unregisterReader();
                stateMachineCb.fire(ScreenEvent.ON_SWITCH_TO_MANUAL_MODE);
            }
        }, new Callbacks.Callback() {
            @Override
            public void done() {
                stateMachineCb.resetReader();
                stateMachineCb.onRequestDisplay("Connecting to card reader", null);
                checkoutPaymentsEvents.onNext(CheckoutEventResult.UPDATE_READER_DISPLAY);
            }
        });

        // Shows the disconnected message and refreshes the reader display whenever a new dialog is
        // opened.
        stateMachineCb.onRequestDisplay(appHelper.getString(com.obtarix.android.manager.R.string.card_reader_disconnected), null);
        checkoutPaymentsEvents.onNext(CheckoutEventResult.UPDATE_READER_DISPLAY);
    }

    public void updateMainBtnText() {
        // Before the machine has a state there is no screen to label; while a feedback state is
        // current the button keeps its share-invoice text and is not recomputed.
        if (getCurrState() == null || isFeedbackActive()) return;
        // The gift-certificate tab labels the button from the gift-certificate charge amount, and
        // every other state uses the general charge amount.
        updateMainBtnText(isScreenActive(Screen.Screen_Payment.Scr_Pymt_Manual.Scr_Pymt_Man_GiftCert.class) ?
                checkoutDetails().getChargeAmountForGiftCert() : checkoutDetails().getChargeAmount());
    }

    private void updateMainBtnText(float chargeAmount) {
        // isHierarchyActive is true for the reader state or any state below it, unlike
        // isScreenActive, which matches only the exact current class.
        boolean isFinalizePaymentStage = isHierarchyActive(Screen.Screen_Payment.Scr_Pymt_Reader.class);
        // Worked cases: a non-partial amount while reader entry is active gives finalize-payment,
        // and the same amount in manual mode gives make-payment. A partial amount gives the
        // partial-payment label in either mode.
        final String btnText = !checkoutDetails().isPartialPayment(chargeAmount) ?
                (isFinalizePaymentStage ? CheckoutPaymentsEvents.btnTxtFinalizePayment
                        : CheckoutPaymentsEvents.btnTxtMakePayment) :
                CheckoutPaymentsEvents.btnTxtMakePartialPayment;
        // The button is enabled only for a positive amount, so a charge of 0 shows the label
        // disabled.
        checkoutPaymentsEvents.triggerTextChangeMainBtn(btnText, chargeAmount > 0);
    }

    /**
     * True when any one of the three feedback leaves is the current state.
     */
    private boolean isFeedbackActive() {
        return isScreenActive(Screen.Screen_Payment.Scr_Pymt_Feedback.Scr_Pymt_Fdbk_CheckoutComplete.class) ||
                isScreenActive(Screen.Screen_Payment.Scr_Pymt_Feedback.Scr_Pymt_Fdbk_PaymentSuccessful.class) ||
                isScreenActive(Screen.Screen_Payment.Scr_Pymt_Feedback.Scr_Pymt_Fdbk_PaymentRefunded.class);
    }

    /**
     * Compares the exact runtime class, so a parent state never matches, only the current leaf. It
     * requires a non-null current state, which updateMainBtnText checks before calling.
     */
    private boolean isScreenActive(Class<? extends IState> stateClazz) {
        return getCurrState().getClass() == stateClazz;
    }
}
