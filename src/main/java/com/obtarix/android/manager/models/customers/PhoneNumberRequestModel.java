package com.obtarix.android.manager.models.customers;

import org.parceler.Parcel;

/**
 * One phone number of a customer as sent when adding or editing the customer; primary is the string
 * "true" or "false", as in PhoneNumberModel. Parcelable through PhoneNumberRequestModel$$Parcelable.
 */
@Parcel
public class PhoneNumberRequestModel {

    protected String number;
    protected String primary;

    public PhoneNumberRequestModel() {
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {number='" + number + '\'' + ", primary=" + primary + '}';
    }
}
