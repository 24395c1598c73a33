/*
 * Models a response with an app id, two lists of profile entries, a gallery flag and an active
 * profile, and makes it parcelable. Each nullable part is written behind an int flag (1 present, 0
 * absent). Lists add their size, each element writes itself, and createFromParcel reads the same
 * sequence back through the element types' CREATORs. A second constructor builds an empty instance
 * that carries a Throwable in the inherited error field.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

/**
 * Connected Facebook / Instagram profiles response
 */
data class FbIgConnectedProfiles(
    var appid: String?,
    var connections: List<Connection>?,
    var availableigprofiles: List<AvailableIgProfiles>?,
    var galleryenabled: Boolean,
    var activeigprofile: ActiveIgProfile?
) : AbstractBaseResponse(), Parcelable {

    // Creates an error instance
    constructor(throwable: Throwable):this(null,null,null,false,null) {
        // error is not written to the parcel, so it is lost after the object is unparceled.
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        if(connections==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // For example, two connections write 1, then 2, then both entries, which matches the
            // flag-then-size read in createFromParcel.
            parcel.writeInt(connections!!.size)
            connections!!.forEach { connection -> connection.writeToParcel(parcel, flags) }
        }
        if(availableigprofiles==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(availableigprofiles!!.size)
            availableigprofiles!!.forEach { profile -> profile.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (galleryenabled) 1 else 0)
        if(activeigprofile==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            activeigprofile!!.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FbIgConnectedProfiles> = object : Parcelable.Creator<FbIgConnectedProfiles> {
            override fun createFromParcel(parcel: Parcel): FbIgConnectedProfiles {
                // Each list is preceded by a presence flag and then its size
                return FbIgConnectedProfiles(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { (0 until parcel.readInt()).map { Connection.CREATOR.createFromParcel(parcel) } },
                    parcel.readInt().takeIf { it != 0 }?.let { (0 until parcel.readInt()).map { AvailableIgProfiles.CREATOR.createFromParcel(parcel) } },
                    parcel.readInt() != 0,
                    parcel.readInt().takeIf { it != 0 }?.let { ActiveIgProfile.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<FbIgConnectedProfiles?> {
                return arrayOfNulls(size)
            }
        }

        // The error instance creator
        fun createWithError(throwable: Throwable): FbIgConnectedProfiles {
            return FbIgConnectedProfiles(throwable)
        }
    }
}
