/*
 * Holds one point-of-sale invoice: its number, customer, status, dates, money amounts and line
 * items, on top of the AbstractBaseResponse base type. The error and isNull constructors pass
 * their argument to the base type, and the copy constructor duplicates another invoice, making a
 * new InvoiceItemModel for each line item. hasPayments combines two checks, a positive balance
 * amount and a status of exactly "PAID". equals and hashCode use the same fields and the same null
 * and float rules, so equal invoices hash alike. The InvoiceModel$$Parcelable wrapper reads and
 * writes the protected fields directly.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class InvoiceModel extends AbstractBaseResponse {
    /**
     * Simple class name, used as the prefix of toString output.
     */
    private static final String TAG = InvoiceModel.class.getSimpleName();
    /**
     * Status strings compared with equals, so case matters; isPaymentCompleted checks only PAID.
     */
    public static final String INVOICE_STATUS_OPEN = "OPEN";
    public static final String INVOICE_STATUS_PAID = "PAID";
    public static final String INVOICE_STATUS_REFUNDED = "REFUNDED";

    /**
     * Fields are protected rather than private so the parcel wrapper in this package can set them
     * without calling setters.
     */
    protected long invoicenumber;
    protected long customerid;
    protected String key;
    protected String status;
    protected String duedate, localduedate;
    protected String notes, alert;
    protected float discountamount, taxableamount, taxamount, subtotalamount;
    protected float totalamount, balanceamount, gratuityamount, outstandingamount;
    protected long version;
    protected List<InvoiceItemModel> items;

    public InvoiceModel() {
    }

    /**
     * Builds an invoice that carries a failure for the base response type; every invoice field
     * keeps its default (0, 0.0f or null).
     */
    public InvoiceModel(Throwable throwable) {
        super(throwable);
    }

    /**
     * Static shortcut for the throwable constructor, so callers can produce an error result in one
     * call.
     */
    public static InvoiceModel createWithError(Throwable throwable) {
        return new InvoiceModel(throwable);
    }

    public InvoiceModel(boolean isNull) {
        super(isNull);
    }

    /**
     * Copies every field of o, alert and version included. A null o leaves a blank invoice with
     * default values instead of throwing.
     */
    public InvoiceModel(InvoiceModel o) {
        super();
        if (o == null) {
            return;
        }
        this.invoicenumber = o.invoicenumber;
        this.customerid = o.customerid;
        this.key = o.key;
        this.status = o.status;
        this.duedate = o.duedate;
        this.localduedate = o.localduedate;
        this.notes = o.notes;
        this.discountamount = o.discountamount;
        this.taxableamount = o.taxableamount;
        this.taxamount = o.taxamount;
        this.subtotalamount = o.subtotalamount;
        this.totalamount = o.totalamount;
        this.balanceamount = o.balanceamount;
        this.gratuityamount = o.gratuityamount;
        this.outstandingamount = o.outstandingamount;
        this.version = o.version;
        this.alert = o.alert;

        // A null item list stays null in the copy. Otherwise a new ArrayList gets a new
        // InvoiceItemModel built from each item, so adding or removing items in one invoice leaves
        // the other's list unchanged.
        if (o.items != null) {
            this.items = new ArrayList<>();
            InvoiceItemModel clone;
            for (InvoiceItemModel item : o.items) {
                clone = new InvoiceItemModel(item);
                this.items.add(clone);
            }
        }
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getInvoicenumber() {
        return invoicenumber;
    }

    public void setInvoicenumber(long invoicenumber) {
        this.invoicenumber = invoicenumber;
    }

    public long getCustomerid() {
        return customerid;
    }

    public void setCustomerid(long customerid) {
        this.customerid = customerid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getLocalduedate() {
        return localduedate;
    }

    public void setLocalduedate(String localduedate) {
        this.localduedate = localduedate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public float getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(float discountamount) {
        this.discountamount = discountamount;
    }

    public float getTaxableamount() {
        return taxableamount;
    }

    public void setTaxableamount(float taxableamount) {
        this.taxableamount = taxableamount;
    }

    public float getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(float taxamount) {
        this.taxamount = taxamount;
    }

    public float getSubtotalamount() {
        return subtotalamount;
    }

    public void setSubtotalamount(float subtotalamount) {
        this.subtotalamount = subtotalamount;
    }

    public float getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(float totalamount) {
        this.totalamount = totalamount;
    }

    public float getBalanceamount() {
        return this.balanceamount;
    }

    public void setBalanceamount(float balanceamount) {
        this.balanceamount = balanceamount;
    }

    public float getGratuityamount() {
        return gratuityamount;
    }

    public void setGratuityamount(float gratuityamount) {
        this.gratuityamount = gratuityamount;
    }

    public float getOutstandingamount() {
        return outstandingamount;
    }

    public void setOutstandingamount(float outstandingamount) {
        this.outstandingamount = outstandingamount;
    }

    public List<InvoiceItemModel> getItems() {
        return items;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up in this invoice.
     */
    public void setItems(List<InvoiceItemModel> items) {
        this.items = items;
    }

    /**
     * True when either check holds. With balanceamount 5.0 and status "OPEN" it returns true, as
     * it does with 0 and "PAID". With 0 and "OPEN" it returns false.
     */
    public boolean hasPayments() {
        return (isPaymentStarted() || isPaymentCompleted());
    }

    public boolean isPaymentStarted(){
        // Only a strictly positive balance counts: 0, negative values and NaN all return false.
        return getBalanceamount()>0;
    }

    public boolean isPaymentCompleted(){
        String status = getStatus();
        // The null check comes first, so a missing status returns false. The comparison is
        // case-sensitive, so "paid" also returns false.
        return ((status!= null)&&(status.equals(INVOICE_STATUS_PAID)));
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Equality compares the same fields that hashCode uses. Version and alert never affect the
     * result.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InvoiceModel)) {
            return false;
        }
        InvoiceModel other = (InvoiceModel) o;
        return invoicenumber == other.invoicenumber && customerid == other.customerid
                && same(key, other.key) && same(status, other.status)
                && same(duedate, other.duedate) && same(localduedate, other.localduedate)
                && same(notes, other.notes)
                && same(discountamount, other.discountamount)
                && same(taxableamount, other.taxableamount)
                && same(taxamount, other.taxamount)
                && same(subtotalamount, other.subtotalamount)
                && same(totalamount, other.totalamount)
                && same(balanceamount, other.balanceamount)
                && same(gratuityamount, other.gratuityamount)
                && same(outstandingamount, other.outstandingamount)
                && same(items, other.items);
    }

    /**
     * Null-aware equality: two nulls match, and a null never matches a non-null value.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Float equality that treats NaN as equal to NaN, which == alone does not. It also treats 0.0f
     * and -0.0f as equal, since == holds for them.
     */
    private static boolean same(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field with the factor 31, in the same field set as equals.
        // A null string is skipped entirely rather than adding 0, which still gives equal invoices
        // equal hashes.
        int result = 0;
        // Folds the 64-bit number into 32 bits by XOR-ing its high half into its low half. For
        // example 4294967297, with high half 1 and low half 1, folds to 0.
        result = 31 * result + (int) (invoicenumber ^ (invoicenumber >>> 32));
        result = 31 * result + (int) (customerid ^ (customerid >>> 32));
        if (key != null) {
            result = 31 * result + key.hashCode();
        }
        if (status != null) {
            result = 31 * result + status.hashCode();
        }
        if (duedate != null) {
            result = 31 * result + duedate.hashCode();
        }
        if (localduedate != null) {
            result = 31 * result + localduedate.hashCode();
        }
        if (notes != null) {
            result = 31 * result + notes.hashCode();
        }
        // The != 0.0f test maps both 0.0f and -0.0f to 0, which same() treats as equal.
        // Float.floatToIntBits gives every NaN the same bits, which matches same() treating NaNs
        // as equal.
        result = 31 * result + (discountamount != 0.0f ? Float.floatToIntBits(discountamount) : 0);
        result = 31 * result + (taxableamount != 0.0f ? Float.floatToIntBits(taxableamount) : 0);
        result = 31 * result + (taxamount != 0.0f ? Float.floatToIntBits(taxamount) : 0);
        result = 31 * result + (subtotalamount != 0.0f ? Float.floatToIntBits(subtotalamount) : 0);
        result = 31 * result + (totalamount != 0.0f ? Float.floatToIntBits(totalamount) : 0);
        result = 31 * result + (balanceamount != 0.0f ? Float.floatToIntBits(balanceamount) : 0);
        result = 31 * result + (gratuityamount != 0.0f ? Float.floatToIntBits(gratuityamount) : 0);
        result = 31 * result + (outstandingamount != 0.0f ? Float.floatToIntBits(outstandingamount) : 0);
        // List.hashCode depends on element order, just as List.equals in same(items) does, so the
        // same items in another order usually differ.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists most fields for logging. localduedate, gratuityamount, outstandingamount and alert
        // are not included.
        return TAG + "{ " +
                "taxableamount = " + taxableamount +
                ", status = " + status + '\'' +
                ", invoicenumber = " + invoicenumber + '\'' +
                ", version = " + version + '\'' +
                ", balanceamount = " + balanceamount + '\'' +
                ", totalamount = " + totalamount + '\'' +
                ", subtotalamount = " + subtotalamount + '\'' +
                ", customerid = " + customerid + '\'' +
                ", items = " + items + '\'' +
                ", taxamount = " + taxamount + '\'' +
                ", duedate = " + duedate + '\'' +
                ", notes = " + notes + '\'' +
                ", discountamount = " + discountamount + '\'' +
                ", key = " + key +
                "}";
    }

}
