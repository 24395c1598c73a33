package com.obtarix.android.manager.models.customers;

import org.parceler.Parcel;

/**
 * One email of a customer as sent when adding or editing the customer. As in PhoneNumberModel,
 * primary is held as the string "true" or "false". Parcelable through EmailRequestModel$$Parcelable.
 */
@Parcel
public class EmailRequestModel {

    protected String email;
    protected String primary;

    public EmailRequestModel() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {email='" + email + '\'' + ", primary=" + primary + '}';
    }
}
