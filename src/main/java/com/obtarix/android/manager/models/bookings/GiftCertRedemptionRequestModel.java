/*
 * Holds an invoice key and a float amount for a gift certificate redemption, reusing the base
 * response's error handling and marked for Parceler serialization.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class GiftCertRedemptionRequestModel extends AbstractBaseResponse {
    protected String invoicekey;
    protected float value;

    public GiftCertRedemptionRequestModel() { }

    /**
     * Copy constructor; a null source still passes through the base constructor, then leaves
     * invoicekey null and value at 0.
     */
    public GiftCertRedemptionRequestModel(GiftCertRedemptionRequestModel other) {
        super(other);
        if (other == null) return;
        invoicekey = other.invoicekey;
        value = other.value;
    }

    public GiftCertRedemptionRequestModel(boolean error) {
        super(error);
    }

    public GiftCertRedemptionRequestModel(Throwable error) {
        super(error);
    }

    /**
     * Static factory for a model that carries only an error and no invoice data.
     */
    public static GiftCertRedemptionRequestModel createWithError(Throwable error) {
        return new GiftCertRedemptionRequestModel(error);
    }

    public String getInvoicekey() {
        return invoicekey;
    }

    public void setInvoicekey(String invoicekey) {
        this.invoicekey = invoicekey;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Produces text such as "GiftCertRedemptionRequestModel {<base text>, invoicekey='abc',
        // value=12.5}", using the runtime class name.
        String superstr = super.toString();
        return getClass().getSimpleName() + " {" +
                superstr +
                ", invoicekey='" + invoicekey + '\'' +
                ", value=" + value +
                '}';
    }
}
