/*
 * Holds one time zone's offsets and daylight-saving flags and passes it between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order that the CREATOR reads back.
 */
package com.obtarix.android.manager.models.availability

import android.os.Parcel
import android.os.Parcelable

data class TimeZone(var indst: Boolean = false,
                    var offsetutc: Int = 0,
                    var dstoffset: Int = 0,
                    var hasdst: Boolean = false,
                    var displayname: String? = null,
                    var id: String? = null,
                    var iscurrently: Boolean = false): Parcelable {
    /**
     * Booleans are written as the ints 1 or 0. This order must match createFromParcel exactly, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(indst) 1 else 0)
        out.writeInt(offsetutc)
        out.writeInt(dstoffset)
        out.writeInt(if(hasdst) 1 else 0)
        out.writeString(displayname)
        out.writeString(id)
        out.writeInt(if(iscurrently) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeZone> = object : Parcelable.Creator<TimeZone> {
            // Any nonzero int reads back as true, and either string may come back null.
            override fun createFromParcel(parcel: Parcel) = TimeZone(
                            parcel.readInt() != 0, // indst
                            parcel.readInt(), // offsetutc
                            parcel.readInt(), // dstoffset
                            parcel.readInt() != 0, // hasdst
                            parcel.readString(), // displayname
                            parcel.readString(), // id
                            parcel.readInt() != 0 // iscurrently
            )

            override fun newArray(size: Int) = arrayOfNulls<TimeZone>(size)
        }
    }
}
