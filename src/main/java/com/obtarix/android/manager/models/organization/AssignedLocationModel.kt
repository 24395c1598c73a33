/*
 * Pairs a location with an assigned flag and moves them through a parcel. writeToParcel and the
 * creator must keep the same order: the location first, then the flag.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

data class AssignedLocationModel(var location: LocationViewModel,
                                 var assigned: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        // The flag travels as an int, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (assigned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignedLocationModel> = object : Parcelable.Creator<AssignedLocationModel> {
            override fun createFromParcel(parcel: Parcel): AssignedLocationModel {
                // The !! throws if the parcel yields a null location, which matches the non-null
                // constructor parameter.
                return AssignedLocationModel(parcel.readParcelable<LocationViewModel>(AssignedLocationModel::class.java.classLoader)!!,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AssignedLocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
