/*
 * Carries a status id, description and change time. It writes and reads these three fields through
 * a parcel in one fixed order.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

data class LifeCycleStatus(val id: Int,
                           val description: String,
                           val changedat: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The creator reads an int and then two strings, so changing a write here without the
        // matching read misaligns the parcel.
        parcel.writeString(description)
        parcel.writeString(changedat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeCycleStatus> = object : Parcelable.Creator<LifeCycleStatus> {
            override fun createFromParcel(parcel: Parcel): LifeCycleStatus {
                return LifeCycleStatus(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LifeCycleStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
