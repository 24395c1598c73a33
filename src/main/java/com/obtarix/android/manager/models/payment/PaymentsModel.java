/*
 * Holds a response's payment lists (plain, cash, gift certificate and miscellaneous) together with
 * the invoice they belong to, on top of AbstractBaseResponse. @Parcel lets
 * PaymentsModel$$Parcelable, in the same package, read and set the protected fields directly, so a
 * field change here must be matched there in both write and read. toString renders the lists as
 * newline-separated text.
 */
package com.obtarix.android.manager.models.payment;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.pos.InvoiceModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PaymentsModel extends AbstractBaseResponse {
    /**
     * Simple class name, used as the prefix of toString.
     */
    private static final String TAG = PaymentsModel.class.getSimpleName();

    protected List<PaymentModel> payments;
    protected List<CashPaymentModel> cashpayments;
    protected InvoiceModel invoice;
    protected List<GiftCertPaymentModel> giftcertpayments;
    protected List<MiscPaymentModel> miscpayments;

    /**
     * Only payments starts out as an empty list; the other three lists and invoice stay null until
     * set or unparceled.
     */
    public PaymentsModel() {
        payments = new ArrayList<PaymentModel>();
    }
    /**
     * This path does not call the no-arg constructor, so payments is null on a model built with an
     * error.
     */
    public PaymentsModel(final Throwable throwable) { super(throwable); }
    public static PaymentsModel createWithError(final Throwable throwable) { return new PaymentsModel(throwable); }

    /**
     * Copies only the payments list, into a new ArrayList holding the same element objects. A null
     * other or a null other.payments leaves the empty list created by this().
     */
    public PaymentsModel(PaymentsModel other) {
        this();
        if (other == null) return;
        if (other.payments != null) this.payments = new ArrayList<PaymentModel>(other.payments);
    }

    public List<PaymentModel> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentModel> payments) {
        this.payments = payments;
    }

    public List<CashPaymentModel> getCashpayments() {
        return cashpayments;
    }

    public void setCashpayments(List<CashPaymentModel> cashpayments) {
        this.cashpayments = cashpayments;
    }

    public List<MiscPaymentModel> getMiscpayments() { return miscpayments; }

    public void setMiscpayments(List<MiscPaymentModel> miscpayments) {
        this.miscpayments = miscpayments;
    }

    public List<GiftCertPaymentModel> getGiftcertpayments() {
        return giftcertpayments;
    }

    public void setGiftcertpayments(List<GiftCertPaymentModel> giftcertpayments) {
        this.giftcertpayments = giftcertpayments;
    }

    public InvoiceModel getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceModel invoice) {
        this.invoice = invoice;
    }

    @Override
    public String toString() {
        // Each list becomes one text block: every element's toString followed by a newline, or
        // null when the list is null. Example: two payments printing as a and b give "payments :
        // a\nb\n". Covers payments, cash, invoice and gift certificates, and every element must be
        // non-null.
        String paymentsText = null;
        String cashText = null;
        String giftCertsText = null;

        if (payments != null) {
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<payments.size();i++) {
                sb.append(payments.get(i).toString()).append("\n");
            }
            paymentsText = sb.toString();
        }

        if (cashpayments != null) {
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<cashpayments.size();i++) {
                sb.append(cashpayments.get(i).toString()).append("\n");
            }
            cashText = sb.toString();
        }

        if (giftcertpayments != null) {
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<giftcertpayments.size();i++) {
                sb.append(giftcertpayments.get(i).toString()).append("\n");
            }
            giftCertsText = sb.toString();
        }

        return TAG + "{ payments : " + paymentsText + ", cashpayments : " + cashText + ", invoice : " + invoice + ", giftcertpayments : " + giftCertsText + "}";
    }
}
