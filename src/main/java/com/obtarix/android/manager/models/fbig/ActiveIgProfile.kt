/*
 * Keeps the selected profile id and an optional integration id, and moves them through a Parcel:
 * the string first, then an int flag that says whether a long follows.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class ActiveIgProfile(var profileid: String?,
                           var integrationid: Long?):
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> parcel.readLong()
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileid)
        integrationid?.let {
                          parcel.writeInt(1)
                          parcel.writeLong(it)
                        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveIgProfile> {
        override fun createFromParcel(parcel: Parcel): ActiveIgProfile {
            return ActiveIgProfile(parcel)
        }

        override fun newArray(size: Int): Array<ActiveIgProfile?> {
            return arrayOfNulls(size)
        }
    }
}
