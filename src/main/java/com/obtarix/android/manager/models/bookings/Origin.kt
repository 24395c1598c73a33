/*
 * Holds two non-null strings, desc and prefix, and flattens them to an Android Parcel in that
 * order.
 */
package com.obtarix.android.manager.models.bookings

import android.os.Parcel
import android.os.Parcelable

data class Origin(val desc: String, val prefix: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(desc)
        writeString(prefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Origin> {
        override fun createFromParcel(parcel: Parcel): Origin {
            // Reads fields in write order; the !! assertions throw if either string comes back
            // null.
            return Origin(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Origin?> {
            return arrayOfNulls(size)
        }
    }

}
