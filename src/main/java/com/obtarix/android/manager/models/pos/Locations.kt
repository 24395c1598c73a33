/*
 * Pairs a numeric location id with an external location id string, writes them to a Parcel as a
 * long followed by a string, and CREATOR reads them back in that order.
 */
package com.obtarix.android.manager.models.pos

import android.os.Parcel
import android.os.Parcelable

data class Locations(var locationid: Long, var externallocationid: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The long must come before the string here to match the read order in createFromParcel.
        parcel.writeLong(locationid)
        parcel.writeString(externallocationid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Locations?> = object : Parcelable.Creator<Locations?> {
            override fun createFromParcel(parcel: Parcel): Locations {
                // The non-null assertion throws if the parcel holds a null string for the external
                // id.
                return Locations(parcel.readLong(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Locations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
