/*
 * Holds one notification setting, a category and a method with an on/off flag. It is parceled as
 * two strings followed by an int for the flag, and the CREATOR companion reads them back in that
 * same order.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable

data class CustomerNotificationsModel(
        var category: String,
        var method: String,
        var enabled: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(method)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerNotificationsModel> {

        override fun createFromParcel(parcel: Parcel): CustomerNotificationsModel {
            // Both strings are written from non-null properties, so the non-null assertions hold
            // for parcels produced by writeToParcel.
            return CustomerNotificationsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomerNotificationsModel?> {
            return arrayOfNulls(size)
        }

    }

}
