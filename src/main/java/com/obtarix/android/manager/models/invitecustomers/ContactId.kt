/*
 * Pairs a numeric id with a Customer and copies both to and from an Android Parcel, writing the id
 * first and then the customer's fields.
 */
package com.obtarix.android.manager.models.invitecustomers

import android.os.Parcel
import android.os.Parcelable

data class ContactId(val id: Long, val customer: Customer) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactId> = object : Parcelable.Creator<ContactId> {
            override fun createFromParcel(parcel: Parcel): ContactId =
                ContactId(parcel.readLong(), Customer.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ContactId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The customer's fields go inline after the id, so createFromParcel must read the Long
        // first and then hand the same parcel to Customer.CREATOR.
        customer.writeToParcel(parcel, flags)
    }
}
