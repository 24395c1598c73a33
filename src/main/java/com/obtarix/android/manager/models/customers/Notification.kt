/*
 * Stores whether a notification is enabled plus an optional unsubscribed flag, and writes both to
 * a Parcel as ints that the Parcel constructor reads back in the same order.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

data class Notification(var enabled: Boolean,
                        var unsubscribed: Boolean?): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            // a leading 0 marks a null value, otherwise the value follows
            if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // The let block runs before the outer writeInt, so a non-null value first writes a 1
        // marker and then 1 or 0, while null writes a single 0; for example, true gives 1 then 1.
        parcel.writeInt(unsubscribed?.let {
                          parcel.writeInt(1)
                          if(it) 1 else 0
                        }?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
