/*
 * Names a group of staff and parcels it as the name, a count and then each member's own fields.
 * The creator reads them back in that order to rebuild the list.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

data class LocationResourceGroupModel(val groupName: String, val staff: List<Staff>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        // The count tells the reader how many entries follow. For two members the parcel holds the
        // name, 2, then both members' fields back to back, and an empty list writes 0 and reads
        // back empty.
        parcel.writeInt(staff.size)
        for (member in staff) {
            member.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LocationResourceGroupModel> {
            override fun createFromParcel(parcel: Parcel): LocationResourceGroupModel {
                val groupName = parcel.readString()!!
                val size = parcel.readInt()
                val staff = ArrayList<Staff>(size)
                for (i in 0 until size) {
                    // Members are written without a type marker, so each one is read straight
                    // through Staff.CREATOR.
                    staff.add(Staff.CREATOR.createFromParcel(parcel))
                }
                return LocationResourceGroupModel(groupName, staff)
            }

            override fun newArray(size: Int): Array<LocationResourceGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
