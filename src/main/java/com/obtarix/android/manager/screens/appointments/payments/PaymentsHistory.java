/*
 * Merges a PaymentsModel's four payment lists into one newest-first list of IPayment and works out
 * which action each entry offers in a payment history. init must run first: it fills the list,
 * drops delayed or untyped card payments, records every reference that marks another entry as
 * refunded, and sorts. getPaymentActionText then classifies entries by their concrete type and by
 * those recorded references. Each init call rebuilds both lists from scratch.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.models.payment.CashPaymentModel;
import com.obtarix.android.manager.models.payment.GiftCertPaymentModel;
import com.obtarix.android.manager.models.payment.IPayment;
import com.obtarix.android.manager.models.payment.MiscPaymentModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class PaymentsHistory {

    private static final String TAG = "PaymentsHistory";

    @Inject
    protected CrashData crashData;
    @Inject
    protected JodaTimeUtils jodaTimeUtils;

    private List<IPayment> paymentsList = new ArrayList<>();
    /**
     * Created only in init, so calling getPaymentActionText on a cash or card payment before init
     * finds it null.
     */
    private List<String> refundedLedgerEntries;

    PaymentsHistory() {
        JavaUtils.inject(this);
    }

    /**
     * Sorts newest first by comparing right against left. If either date comes back null the pair
     * counts as equal, and so does a pair whose parse throws, after the error is logged.
     * Collections.sort is stable, so such entries keep their insertion order: card, cash, misc,
     * then gift certificate.
     */
    private Comparator<IPayment> paymentsReverseSorter = (l, r) -> {
        try {
            LocalDateTime lTime = jodaTimeUtils.string2LocalDateTime(l.getDate());
            LocalDateTime rTime = jodaTimeUtils.string2LocalDateTime(r.getDate());

            if (lTime != null && rTime != null) {
                return rTime.compareTo(lTime);
            }
        } catch (Exception e) {
            crashData.e(TAG, "paymentsSorter", e);
        }
        return 0;
    };

    public void init(PaymentsModel payments) {
        paymentsList.clear();

        // With null input both the list and the refund references end up empty.
        if(payments != null) {
            List<PaymentModel> paymentsL = payments.getPayments();
            if (JavaUtils.isNotEmpty(paymentsL)) {
                paymentsList.addAll(removeDelayedPayments(paymentsL));
            }

            List<CashPaymentModel> cashpaymentsL = payments.getCashpayments();
            if (JavaUtils.isNotEmpty(cashpaymentsL)) {
                paymentsList.addAll(cashpaymentsL);
            }

            List<MiscPaymentModel> miscpayments = payments.getMiscpayments();
            if (JavaUtils.isNotEmpty(miscpayments)) {
                paymentsList.addAll(miscpayments);
            }

            List<GiftCertPaymentModel> giftcertpayments = payments.getGiftcertpayments();
            if (JavaUtils.isNotEmpty(giftcertpayments)) {
                paymentsList.addAll(giftcertpayments);
            }
        }
        checkForRefundedPayments();

        if (JavaUtils.isNotEmpty(paymentsList)) {
            Collections.sort(paymentsList, paymentsReverseSorter);
        }
    }

    /**
     * Removes entries from the list it is given, in place, and returns that same list.
     */
    private List<PaymentModel> removeDelayedPayments(List<PaymentModel> paymentsList) {
        if (JavaUtils.isNotEmpty(paymentsList)) {
            //Hide delayed payments
            Iterator<PaymentModel> iterator = paymentsList.iterator();
            while (iterator.hasNext()) {
                PaymentModel paymentModel = iterator.next();
                if (paymentModel.isDelayed() || paymentModel.getTransactiontype() == null) {
                    iterator.remove();
                }
            }
        }

        return paymentsList;
    }

    private void checkForRefundedPayments() {
        refundedLedgerEntries = new ArrayList<>();
        if (JavaUtils.isEmpty(paymentsList)) {
            return;
        }

        // Any payment that carries a reference marks the entry with that key as refunded. A refund
        // with reference "X" makes a card payment with id "X", or a cash payment with ledger entry
        // key "X", report REFUNDED.
        for (IPayment payment : paymentsList) {
            if (payment.getReference() != null) {
                refundedLedgerEntries.add(payment.getReference());
            }
        }
    }

    public List<IPayment> getList() {
        return paymentsList;
    }

    /**
     * Gift certificate and misc payments are never refundable. A cash or card entry named by a
     * recorded reference is REFUNDED. Otherwise a cash entry of type "PAYMENT" or a card sale
     * offers REQUESTREFUND, and anything else is itself a refund, shown as REFUND.
     */
    PaymentModel.HistoryStatus getPaymentActionText(IPayment paymentModel) {
        if (paymentModel instanceof GiftCertPaymentModel) {
            return PaymentModel.HistoryStatus.NONREFUNDABLE;
        }
        if (paymentModel instanceof MiscPaymentModel) {
            return PaymentModel.HistoryStatus.NONREFUNDABLE;
        }
        if (paymentModel instanceof CashPaymentModel) {
            CashPaymentModel cashPaymentModel = (CashPaymentModel) paymentModel;
            if (refundedLedgerEntries.contains(cashPaymentModel.getLedgerentrykey())) {
                return PaymentModel.HistoryStatus.REFUNDED;
            }
            return cashPaymentModel.getType().equals("PAYMENT") ? PaymentModel.HistoryStatus.REQUESTREFUND : PaymentModel.HistoryStatus.REFUND;

        } else {
            // Any IPayment that is not one of the three types checked above is treated as a
            // PaymentModel.
            PaymentModel payment = (PaymentModel) paymentModel;
            if (refundedLedgerEntries.contains(payment.getId())) {
                return PaymentModel.HistoryStatus.REFUNDED;
            }
            return payment.isSale() ? PaymentModel.HistoryStatus.REQUESTREFUND : PaymentModel.HistoryStatus.REFUND;
        }
    }
}
