/*
 * Holds one connection's identifiers, status flags and optional location, and moves them through
 * an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR only delegates to that constructor. Booleans travel as ints, with any nonzero
 * value read as true.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class Connection(
    val id: Long,
    var businessuserid: String?,
    var businessusername: String?,
    var connectionpending: Boolean?,
    var tokenexpired: Boolean,
    var hasgalleryaccess: Boolean,
    var hasfbebookbuttonaccess: Boolean,
    var location: Location?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { connectionpendingPresent ->
            if (connectionpendingPresent == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,

        parcel.readInt().let { locationPresent ->
            if (locationPresent != 0) {
                // Location's creator keeps reading from the current parcel position, so its data
                // must directly follow the flag.
                Location.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(businessuserid)
        parcel.writeString(businessusername)

        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0, which the
        // constructor turns back into null, true or false.
        if (connectionpending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (connectionpending!!) 1 else 0)
        }

        // Non-null booleans carry no flag, only 1 or 0.
        parcel.writeInt(if (tokenexpired) 1 else 0)
        parcel.writeInt(if (hasgalleryaccess) 1 else 0)
        parcel.writeInt(if (hasfbebookbuttonaccess) 1 else 0)

        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Connection> {
        override fun createFromParcel(parcel: Parcel): Connection {
            return Connection(parcel)
        }

        override fun newArray(size: Int): Array<Connection?> {
            return arrayOfNulls(size)
        }
    }
}
