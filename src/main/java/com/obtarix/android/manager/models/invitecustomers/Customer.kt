/*
 * Holds a contact's names plus optional phone and email lists, and copies them to and from an
 * Android Parcel in a fixed field order that CREATOR reads back in the same sequence.
 */
package com.obtarix.android.manager.models.invitecustomers

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    var firstname: String,
    var lastname: String? = null,
    var phones: MutableList<Phone>?,
    var emails: MutableList<Email>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            // Arguments are evaluated left to right, so each read matches the write order; a null
            // firstname makes the !! throw.
            override fun createFromParcel(parcel: Parcel): Customer = Customer(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Phone.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Email.CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Each list is written as a presence flag, then its size and its elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        phones?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (phone in it) phone.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        emails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (email in it) email.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
