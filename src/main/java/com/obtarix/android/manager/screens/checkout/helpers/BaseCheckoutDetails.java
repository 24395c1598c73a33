/*
 * Holds the state of one checkout: booking, customer, saved card, gift certificate, payments,
 * invoice and POS tax settings. Setting the booking id, customer name, customer email or invoice
 * notifies java.util.Observable observers. Charge amounts are kept in two BehaviorSubjects
 * instead, so subscribers receive the latest value. Setting payments derives the saved card and
 * the invoice. The invoice resets the charge amount to its outstanding amount, and a gift
 * certificate sets its own charge to its balance capped by that outstanding amount. clear() resets
 * the state so one instance can serve the next checkout.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.models.pos.settings.PosTaxModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Observable;

public class BaseCheckoutDetails extends Observable {
    private final static String TAG = BaseCheckoutDetails.class.getSimpleName();

    private boolean enterCheckoutWithPayments = false;

    private long bookingId;
    private String bookingConfirmationIdentifier;
    private String squarecustomerid;
    private String stripecustomerid;
    private String customerName;
    private String customerEmail;
    private PaymentModel.Card cardDetails;
    private String cardId;
    /**
     * Only setCardDetails changes this, so it stays in step with cardDetails.
     */
    private CardStatus cardStatus = CardStatus.CARD_DETAILS_NOT_CAPTURED;
    private GiftCertModel giftCertModel;
    private PaymentsModel paymentsModel;
    private InvoiceModel invoiceModel;
    private PosSettingsModel posSettings;

    /**
     * Each subject is empty until its first onNext; the getters read an empty subject as 0.
     */
    private final BehaviorSubject<Float> amountObservable = BehaviorSubject.create();
    private final BehaviorSubject<Float> giftCertAmountObservable = BehaviorSubject.create();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-private, so instances are created only from within this package.
     */
    BaseCheckoutDetails() {
    }

    public void clear() {
        // The container returned by JavaUtils.disposeAll replaces the old one, so later
        // subscriptions can be added to it.
        disposables = JavaUtils.disposeAll(disposables);

        enterCheckoutWithPayments = false;

        bookingId = 0;
        bookingConfirmationIdentifier = null;
        customerName = null;
        cardDetails = null;
        cardId = null;
        cardStatus = CardStatus.CARD_DETAILS_NOT_CAPTURED;
        giftCertModel = null;
        paymentsModel = null;
        invoiceModel = null;
        posSettings = null;
        // These emit 0 directly, bypassing the equality check in the setters, so subscribers
        // always see the reset even when the value was already 0.
        amountObservable.onNext(0f);
        giftCertAmountObservable.onNext(0f);
    }

    public boolean isEnterCheckoutWithPayments() {
        return enterCheckoutWithPayments;
    }

    public void setEnterCheckoutWithPayments(boolean enterCheckoutWithPayments) {
        this.enterCheckoutWithPayments = enterCheckoutWithPayments;
    }

    public long getBookingId() {
        return bookingId;
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
        notifyAllObservers();
    }

    public String getBookingConfirmationIdentifier() {
        return bookingConfirmationIdentifier;
    }

    public void setBookingConfirmationIdentifier(String bookingConfirmationIdentifier) {
        this.bookingConfirmationIdentifier = bookingConfirmationIdentifier;
    }

    public String getSquarecustomerid() {
        return squarecustomerid;
    }

    public void setSquarecustomerid(String squarecustomerid) {
        this.squarecustomerid = squarecustomerid;
    }

    public String getStripecustomerid() {
        return stripecustomerid;
    }

    public void setStripecustomerid(String stripecustomerid) {
        this.stripecustomerid = stripecustomerid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyAllObservers();
    }

    /**
     * A null email is emitted as an empty string, so subscribers never receive null.
     */
    public Single<String> getCustomerEmail() {
        return Single.just(customerEmail == null ? "" : customerEmail);
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
        notifyAllObservers();
    }

    public PaymentModel.Card getCardDetails() {
        return cardDetails;
    }

    private void setCardDetails(PaymentModel.Card cardDetails) {
        Log.i(TAG, "setCardDetails::cardDetails: "+cardDetails);
        this.cardDetails = cardDetails;
        // Example: a non-null card sets CARD_DETAILS_CAPTURED, and null sets
        // CARD_DETAILS_NOT_CAPTURED.
        setCardStatus(cardDetails != null ? CardStatus.CARD_DETAILS_CAPTURED : CardStatus.CARD_DETAILS_NOT_CAPTURED);
    }

    /**
     * Uses the first payment with a card that is not card-present. cardDetails is cleared first.
     * If no payment qualifies, cardStatus becomes not captured.
     */
    protected void setCard(List<PaymentModel> paymentsList) {
        Log.i(TAG, "setCard::paymentsList: "+paymentsList);

        setCardDetails(null);
        if (!JavaUtils.isEmpty(paymentsList)) {
            for (PaymentModel paymentModel : paymentsList) {
                if (cardDetails != null) return;
                PaymentModel.Card card = paymentModel.getCard();
                // Card-present payments are skipped. Example: for payments [card-present card,
                // saved card, saved card], only the first saved card is used.
                if (card != null && !card.isCardpresent()) {
                    setCardDetails(card);
                    return;
                }
            }
        }
    }

    String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public CardStatus getCardStatus() {
        Log.i(TAG, "getCardStatus::cardStatus: "+cardStatus);
        return cardStatus;
    }

    private void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
        Log.i(TAG, "setCardStatus::cardStatus: "+cardStatus);
    }

    public GiftCertModel getGiftCertModel() {
        return giftCertModel;
    }

    public void setGiftCertModel(GiftCertModel giftCertModel) {
        this.giftCertModel = giftCertModel;
        // The gift certificate charge is recalculated at once, so an invoice must already be set
        // before a non-null certificate is given.
        setChargeAmountForGiftCert(getGiftCertBalanceWithOutstandingLimit());
    }

    /**
     * Returns the smaller of the balance and the invoice's outstanding amount. Example: a balance
     * of 50 against 30 outstanding gives 30, and a balance of 20 gives 20. With no certificate the
     * result is 0 and the invoice is not read.
     */
    public float getGiftCertBalanceWithOutstandingLimit() {
        if(giftCertModel== null) return 0f;
        float giftCertAmount = giftCertModel.getBalance();
        float invoiceOutstandingAmount = getInvoiceModel().getOutstandingamount();
        return giftCertAmount > invoiceOutstandingAmount ? invoiceOutstandingAmount : giftCertAmount;
    }

    public PaymentsModel getPaymentsModel() {
        return paymentsModel;
    }

    /**
     * paymentsModel must be non-null. The card is derived before the invoice. A null invoice
     * inside it is ignored by setInvoiceModel, so the earlier invoice and charge amount remain.
     */
    public void setPaymentsModel(PaymentsModel paymentsModel) {
        this.paymentsModel = paymentsModel;
        setCard(paymentsModel.getPayments());
        setInvoiceModel(paymentsModel.getInvoice());
    }

    /**
     * True as soon as any payment's provider equals "stripe" in any letter case. False when there
     * are no payments.
     */
    public boolean isStripePaymentExist() {
        PaymentsModel paymentsModel = getPaymentsModel();
        if (paymentsModel == null || JavaUtils.isEmpty(paymentsModel.getPayments()))
            return false;
        List<PaymentModel> payments = paymentsModel.getPayments();
        for (PaymentModel paymentModel : payments) {
            if (paymentModel.getPaymentProvider().equalsIgnoreCase("stripe"))
                return true;
        }
        return false;
    }

    public InvoiceModel getInvoiceModel() {
        return invoiceModel;
    }

    public void setInvoiceModel(InvoiceModel invoiceModel) {
        // A null invoice is ignored, keeping the previous invoice, the charge amount and observers
        // unchanged.
        if (invoiceModel == null) return;
        this.invoiceModel = invoiceModel;
        // Any charge amount set earlier is replaced by the new invoice's outstanding amount before
        // observers are told.
        setChargeAmount(invoiceModel.getOutstandingamount());
        notifyAllObservers();
    }

    public PosSettingsModel getPosSettings() {
        return posSettings;
    }

    public void setPosSettings(PosSettingsModel posSettings) {
        this.posSettings = posSettings;
    }

    public void setTaxsettings(PosSettingsTaxesModel posSettingsTaxesModel) {
        // Does nothing until POS settings have been set, so the tax settings are not stored
        // elsewhere.
        if (posSettings == null) return;
        posSettings.setTaxsettings(posSettingsTaxesModel);
    }

    /**
     * Returns the key of the global service tax for "BOOKING" or of the global product tax for
     * "PRODUCT", matched in any letter case. Other item types, missing settings, or an inactive
     * tax give null. invoiceItemType must be non-null.
     */
    String getTaxKeyForCheckout(String invoiceItemType) {
        PosSettingsModel posSettings = getPosSettings();
        if (posSettings == null) return null;
        PosSettingsTaxesModel taxsettings = posSettings.getTaxsettings();
        if (taxsettings == null) return null;

        PosTaxModel orgTaxModel = null;
        if (invoiceItemType.equalsIgnoreCase("BOOKING"))
            orgTaxModel = taxsettings.getGlobalservicetax();
        else if (invoiceItemType.equalsIgnoreCase("PRODUCT"))
            orgTaxModel = taxsettings.getGlobalproducttax();

        if (orgTaxModel == null || !orgTaxModel.isActive()) return null;
        return orgTaxModel.getKey();
    }

    BehaviorSubject<Float> getAmountObservable() { return amountObservable; }

    /**
     * Synchronized with the setter so the read and compare in setChargeAmount see one consistent
     * value.
     */
    public synchronized float getChargeAmount() {
        Float chargeAmount = amountObservable.getValue();
        return chargeAmount == null ? 0 : chargeAmount;
    }

    public synchronized void setChargeAmount(float chargeAmount) {
        // An unchanged amount is not emitted again, so subscribers see only real changes. Because
        // an empty subject reads as 0, setting 0 before any value leaves the subject empty.
        if (chargeAmount == getChargeAmount()) return;
        amountObservable.onNext(chargeAmount);
    }

    BehaviorSubject<Float> getGiftCertAmountObservable() { return giftCertAmountObservable; }

    public synchronized float getChargeAmountForGiftCert() {
        Float chargeAmount = giftCertAmountObservable.getValue();
        return chargeAmount == null ? 0 : chargeAmount;
    }

    public synchronized void setChargeAmountForGiftCert(float chargeAmount) {
        // Same rule as setChargeAmount: equal values, including 0 on an empty subject, emit
        // nothing.
        if (chargeAmount == getChargeAmountForGiftCert()) return;
        giftCertAmountObservable.onNext(chargeAmount);
    }

    private void notifyAllObservers() {
        Log.i(TAG, "notifyAllObservers::");
        // Observable.notifyObservers does nothing unless setChanged was called first. Observers
        // receive a null argument and must read the fields themselves.
        setChanged();
        notifyObservers();
    }

    public enum CardStatus {
        CARD_DETAILS_NOT_CAPTURED,
        CARD_DETAILS_CAPTURED
    }
}
