/*
 * Wraps a single on/off switch and parcels it as one int, which GlobalCategory relies on for its
 * fixed two-int layout.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

data class GlobalNotification(
    var enabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True becomes 1 and false becomes 0. The reader treats any nonzero value as true, so only
        // 0 reads back as false.
        parcel.writeInt(if(enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlobalNotification> {
            override fun createFromParcel(parcel: Parcel): GlobalNotification {
                return GlobalNotification(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GlobalNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
