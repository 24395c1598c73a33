package com.obtarix.android.manager.models.payment;

import org.parceler.Parcel;

/**
 * A payment kept in the ledger (cash; gift certificate and misc payments extend it). Its
 * $$Parcelable wrapper, and its subclasses' wrappers, read and write these protected fields
 * directly. type is "PAYMENT" for a purchase, anything else for a refund.
 */
@Parcel
public class CashPaymentModel implements IPayment {
    private static final String TAG = CashPaymentModel.class.getSimpleName();

    protected String reference;
    protected String date;
    protected String ledgerentrykey;
    protected String paid;
    protected String type;

    public CashPaymentModel() {
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLedgerentrykey() {
        return ledgerentrykey;
    }

    public void setLedgerentrykey(String ledgerentrykey) {
        this.ledgerentrykey = ledgerentrykey;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return TAG + "{ reference : " + reference + ", date : " + date + ", ledgerentrykey : " + ledgerentrykey +
                ", paid : " + paid + ", type : " + type + "}";
    }
}
