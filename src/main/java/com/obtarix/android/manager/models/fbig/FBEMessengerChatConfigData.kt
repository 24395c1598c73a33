/*
 * Carries an enabled flag and a list of domain strings through a Parcel. The flag is written as an
 * int, followed by the string list, and both are read back in that order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEMessengerChatConfigData(
    val enabled: Boolean,
    val domains: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // writeStringList writes the list size before the items, so an empty list comes back as an
        // empty list.
        parcel.writeStringList(domains)
    }

    companion object CREATOR : Parcelable.Creator<FBEMessengerChatConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEMessengerChatConfigData {
            // createStringArrayList returns null only if a null list was written, and the !! turns
            // that case into a NullPointerException.
            return FBEMessengerChatConfigData(parcel.readInt() != 0,parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<FBEMessengerChatConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
