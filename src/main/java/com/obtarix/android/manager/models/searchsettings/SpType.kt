/*
 * Pairs a description with an id and parcels them as a string followed by a long, the order
 * createFromParcel reads them back in. SpTypesModel reads its list elements through this CREATOR.
 */
package com.obtarix.android.manager.models.searchsettings

import android.os.Parcel
import android.os.Parcelable

data class SpType(
        var description: String,
        var id: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpType> = object : Parcelable.Creator<SpType> {
            // The `!!` holds because description is non-null when written.
            override fun createFromParcel(parcel: Parcel): SpType = SpType(
                    parcel.readString()!!,
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<SpType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(description)
        writeLong(id)
    }
}
