/*
 * Describes one profile offered for selection, carrying its id, integration id, name and username
 * through a Parcel as three strings and a long, in a fixed field order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class AvailableIgProfiles(var profileid: String,
                               var integrationid: Long,
                               var name: String,
                               var username: String)
    : Parcelable {
    /**
     * Every field is non-null, so each !! throws NullPointerException if the Parcel yields a null
     * string at that position, for example when the read order no longer matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileid)
        parcel.writeLong(integrationid)
        parcel.writeString(name)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableIgProfiles> {
        override fun createFromParcel(parcel: Parcel): AvailableIgProfiles {
            return AvailableIgProfiles(parcel)
        }

        override fun newArray(size: Int): Array<AvailableIgProfiles?> {
            return arrayOfNulls(size)
        }
    }
}
