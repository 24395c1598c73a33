/*
 * Holds one wait-list booking with its location, service and resource, and lets it travel through
 * an Android Parcel. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both lists must
 * change together.
 */
package com.obtarix.android.manager.models.waitlist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class WaitListBooking(
    val id: Long,
    var locationid: Long,
    val serviceid: Long,
    val resourceid: Long,
    val location: Location,
    val service: Service,
    val resource: Resource,
    val starttime: String,
    val localstarttime: String,
    val endtime: String,
    val localendtime: String,
    val firstname: String,
    val lastname: String,
    val email: String,
    val phone: String,
    val status: String,
    val offline : Boolean,
    val onclosedday: Boolean,
    val refid: String
):Parcelable{
    /**
     * Reads values in exactly the order writeToParcel writes them, so any mismatch shifts every
     * later field; each !! throws if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcelableCreator<Location>().createFromParcel(parcel),
        parcelableCreator<Service>().createFromParcel(parcel),
        parcelableCreator<Resource>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(locationid)
        parcel.writeLong(serviceid)
        parcel.writeLong(resourceid)
        // The nested objects are written inline with no type header, so the constructor must
        // rebuild them with their own creators at this same position.
        location.writeToParcel(parcel, flags)
        service.writeToParcel(parcel, flags)
        resource.writeToParcel(parcel, flags)
        parcel.writeString(starttime)
        parcel.writeString(localstarttime)
        parcel.writeString(endtime)
        parcel.writeString(localendtime)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(status)
        // Booleans travel as ints: true writes 1, and the constructor reads any nonzero int back
        // as true.
        parcel.writeInt(if (offline) 1 else 0)
        parcel.writeInt(if (onclosedday) 1 else 0)
        parcel.writeString(refid)
    }

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WaitListBooking> {
        override fun createFromParcel(parcel: Parcel): WaitListBooking {
            return WaitListBooking(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<WaitListBooking?> {
            return arrayOfNulls(size)
        }
    }

}
