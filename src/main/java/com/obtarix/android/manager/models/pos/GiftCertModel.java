/*
 * Describes a gift certificate: balance, code, status, the invoice it was bought on, the invoices
 * it was redeemed against and its issue dates, on top of GiftCertRequestModel. The nested Invoice
 * pairs a key with an invoice number. Both classes carry @Parcel, and their wrappers in this
 * package read and set the protected fields directly, so any field added here also needs a
 * matching step in that wrapper's write and read.
 */
package com.obtarix.android.manager.models.pos;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GiftCertModel extends GiftCertRequestModel {
    /**
     * Status values named by the class; status itself is a free String, so nothing here restricts
     * it to these two.
     */
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_REDEEMED = "REDEEMED";

    protected String key;
    protected float balance;
    protected String code;
    protected String status;
    protected Invoice purchaseinvoice;
    protected List<Invoice> redemptioninvoices;
    protected String issuedate;
    protected String localissuedate;

    /**
     * Leaves references null and balance at 0.
     */
    public GiftCertModel() {}

    /**
     * Leaves this class's own fields at their defaults and hands the error to the superclass.
     */
    public GiftCertModel(final Throwable throwable) { super(throwable); }
    public static GiftCertModel createWithError(final Throwable throwable) { return new GiftCertModel(throwable); }

    /**
     * super(other) runs before the null check, so the superclass receives a possibly null
     * argument. The purchase invoice is copied into a new Invoice, but the redemption list is a
     * new ArrayList of the same Invoice objects, so changing one of those invoices shows up in
     * both models.
     */
    public GiftCertModel(final GiftCertModel other) {
        super(other);

        if (other == null) return;

        this.key = other.key;
        this.balance = other.balance;
        this.code = other.code;
        this.status = other.status;
        if (other.purchaseinvoice != null)
            this.purchaseinvoice = new Invoice(other.purchaseinvoice);
        if (other.redemptioninvoices != null)
            this.redemptioninvoices = new ArrayList<Invoice>(other.redemptioninvoices);
        this.issuedate = other.issuedate;
        this.localissuedate = other.localissuedate;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Invoice getPurchaseinvoice() {
        return purchaseinvoice;
    }

    public void setPurchaseinvoice(Invoice purchaseinvoice) {
        this.purchaseinvoice = purchaseinvoice;
    }

    public List<Invoice> getRedemptioninvoices() {
        return redemptioninvoices;
    }

    public void setRedemptioninvoices(List<Invoice> redemptioninvoices) {
        this.redemptioninvoices = redemptioninvoices;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getLocalissuedate() {
        return localissuedate;
    }

    public void setLocalissuedate(String localissuedate) {
        this.localissuedate = localissuedate;
    }

    @Parcel
    public static class Invoice {
        protected String key;
        protected long invoicenumber;

        public Invoice() {}

        /**
         * A null other leaves key null and invoicenumber 0.
         */
        public Invoice(final Invoice other) {
            if (other == null) return;
            this.key = other.key;
            this.invoicenumber = other.invoicenumber;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public long getInvoicenumber() {
            return invoicenumber;
        }

        public void setInvoicenumber(long invoicenumber) {
            this.invoicenumber = invoicenumber;
        }
    }

}
