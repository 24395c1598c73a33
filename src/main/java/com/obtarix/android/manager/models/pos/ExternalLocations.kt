/*
 * Holds an id and a name, writes them to a Parcel as two strings, and CREATOR reads them back in
 * the same order. createFromParcel asserts that both strings are non-null, so a parcel that
 * carries a null for either one throws.
 */
package com.obtarix.android.manager.models.pos

import android.os.Parcel
import android.os.Parcelable

data class ExternalLocations(var id: String, var name: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id must be written before the name to match the order in createFromParcel.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalLocations?> = object : Parcelable.Creator<ExternalLocations?> {
            override fun createFromParcel(parcel: Parcel): ExternalLocations {
                return ExternalLocations(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExternalLocations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
