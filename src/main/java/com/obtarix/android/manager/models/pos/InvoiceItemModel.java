/*
 * Describes one line of an invoice: what it refers to, its amount and how that amount is meant,
 * how many units it covers, and the tax that applies. Its kind and amount kind are plain strings,
 * with constants naming the expected values and helpers that set or test the kind. A copy
 * constructor duplicates a line with its own PosTaxModel instance. InvoiceItemModel$$Parcelable
 * carries the line through an Android Parcel.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.manager.models.pos.settings.PosTaxModel;

import org.parceler.Parcel;

@Parcel
public class InvoiceItemModel {
    /**
     * Values for type. Setters exist only for booking, product and gift certificate, while
     * discount and gratuity can only be tested.
     */
    public final static String INVOICE_ITEM_TYPE_BOOKING = "BOOKING";
    public final static String INVOICE_ITEM_TYPE_PRODUCT = "PRODUCT";
    public final static String INVOICE_ITEM_TYPE_DISCOUNT = "DISCOUNT";
    public final static String INVOICE_ITEM_TYPE_GIFTCERT = "GIFTCERT";
    public final static String INVOICE_ITEM_TYPE_GRATUITY = "GRATUITY";
    /**
     * Values for amounttype, telling whether amount is a fixed sum or a percentage; nothing in
     * this class checks that amounttype holds one of them.
     */
    public final static String INVOICE_ITEM_AMOUNT_TYPE_FIXED = "FIXED";
    public final static String INVOICE_ITEM_AMOUNT_TYPE_PERCENT = "PERCENT";

    /**
     * Boxed so that a missing amount stays null, which the parcel wrapper keeps by writing a
     * presence marker.
     */
    protected Float amount;
    protected String type;
    protected String amounttype;
    protected String reference;
    protected String name;
    protected String taxkey;
    protected String description;
    protected Integer count;

    protected PosTaxModel tax;

    public InvoiceItemModel() {
    }

    /**
     * A null original leaves every field null. Strings and boxed numbers are shared because they
     * are immutable, while tax gets a new PosTaxModel built from the original's tax instead of the
     * same reference.
     */
    public InvoiceItemModel(final InvoiceItemModel original) {
        if (original == null) {
            return;
        }
        amount = original.amount;
        type = original.type;
        amounttype = original.amounttype;
        reference = original.reference;
        name = original.name;
        taxkey = original.taxkey;
        description = original.description;
        count = original.count;
        tax = new PosTaxModel(original.tax);
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getAmounttype() {
        return amounttype;
    }

    public void setAmounttype(String amounttype) {
        this.amounttype = amounttype;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxkey() {
        return taxkey;
    }

    public void setTaxkey(String taxkey) {
        this.taxkey = taxkey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public PosTaxModel getTax() {
        return tax;
    }

    public void setTax(PosTaxModel tax) {
        this.tax = tax;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeBooking() {
        setType(INVOICE_ITEM_TYPE_BOOKING);
    }

    /**
     * Calls equals on getType(), so type must be set first, since a null type throws
     * NullPointerException; the same holds for each isType check below.
     */
    public boolean isTypeBooking() {
        return getType().equals(INVOICE_ITEM_TYPE_BOOKING);
    }

    public void setTypeProduct() {
        setType(INVOICE_ITEM_TYPE_PRODUCT);
    }

    public boolean isTypeProduct() {
        return getType().equals(INVOICE_ITEM_TYPE_PRODUCT);
    }

    public void setTypeGiftCert() {
        setType(INVOICE_ITEM_TYPE_GIFTCERT);
    }

    public boolean isTypeGiftCert() {
        return getType().equals(INVOICE_ITEM_TYPE_GIFTCERT);
    }

    public boolean isTypeDiscount() {
        return getType().equals(INVOICE_ITEM_TYPE_DISCOUNT);
    }

    public boolean isTypeGratuity() {
        return getType().equals(INVOICE_ITEM_TYPE_GRATUITY);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " {" +
                ", amount = " + amount +
                "', type = " + type +
                "', amounttype = " + amounttype +
                "', reference = " + reference +
                "', name = " + name +
                "', taxkey = " + taxkey +
                "', description = " + description +
                "', count = " + count +
                "', tax = " + tax +
                '}';
    }
}
