package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

/**
 * Body of the create-gift-certificate request: its message, value and the recipient's email.
 * GiftCertModel extends it, and GiftCertModel$$Parcelable writes these fields directly.
 */
@Parcel
public class GiftCertRequestModel extends AbstractBaseResponse {
    private static final String TAG = GiftCertRequestModel.class.getSimpleName();

    protected String message;
    protected float value;
    protected String email;

    public GiftCertRequestModel() {
    }

    public GiftCertRequestModel(final Throwable throwable) {
        super(throwable);
    }

    /**
     * Copy constructor. A null other leaves every field at its default.
     */
    public GiftCertRequestModel(final GiftCertRequestModel other) {
        if (other == null) return;
        this.message = other.message;
        this.value = other.value;
        this.email = other.email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return TAG + "{ message = " + message + ", value = " + value + ", email = " + email + "}";
    }
}
