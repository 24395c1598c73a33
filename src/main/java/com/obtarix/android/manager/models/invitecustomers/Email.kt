/*
 * Stores one email address with its type label and a selected flag, copying the three values to an
 * Android Parcel and reading them back in the same order.
 */
package com.obtarix.android.manager.models.invitecustomers

import android.os.Parcel
import android.os.Parcelable

data class Email(var address: String, var type: String, var selected: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email =
                Email(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(type)
        // The Boolean is written as 1 or 0 and read back as true for any nonzero Int.
        parcel.writeInt(if (selected) 1 else 0)
    }
}
