/*
 * Request model carrying one gift-certificate flag, built empty, from a flag value, as an error
 * result or as a copy, and parceled through its Parceler wrapper.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class PosGiftCertResendEmailRequestModel extends AbstractBaseResponse {


    /**
     * The parcel wrapper in this package reads and writes this directly, as 1 or 0.
     */
    protected boolean giftcertenabled;


    public PosGiftCertResendEmailRequestModel() {
    }


    public PosGiftCertResendEmailRequestModel(boolean giftcertenabled) {
        this.setGiftcertenabled(giftcertenabled);
    }

    public PosGiftCertResendEmailRequestModel(Throwable error) {
        super(error);
    }

    public static PosGiftCertResendEmailRequestModel createWithError(Throwable error) {
        return new PosGiftCertResendEmailRequestModel(error);
    }


    /**
     * A null source leaves the flag at its default of false rather than throwing.
     */
    public PosGiftCertResendEmailRequestModel(PosGiftCertResendEmailRequestModel other) {
        if (other == null) return;


        this.giftcertenabled = other.giftcertenabled;
    }


    public boolean isGiftcertenabled() {
        return giftcertenabled;
    }

    public void setGiftcertenabled(boolean giftcertenabled) {
        this.giftcertenabled = giftcertenabled;
    }

    /**
     * Prints the class name and flag, for example PosGiftCertResendEmailRequestModel{
     * giftcertenabled=true}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("{ ");
        sb.append("giftcertenabled=").append(giftcertenabled);
        sb.append("}");
        return sb.toString();
    }
}
