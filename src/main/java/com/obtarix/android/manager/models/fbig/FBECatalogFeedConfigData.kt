/*
 * Carries an enabled flag and a feed_url string through a Parcel. writeToParcel and
 * createFromParcel must keep the same order, flag first and then URL, because a Parcel stores no
 * field names.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBECatalogFeedConfigData(
    val enabled: Boolean,
    val feed_url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int: 1 for true and 0 for false.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(feed_url)
    }

    companion object CREATOR : Parcelable.Creator<FBECatalogFeedConfigData> {
        override fun createFromParcel(parcel: Parcel): FBECatalogFeedConfigData {
            // Any nonzero int reads back as true, so a written 1 gives true and 0 gives false.
            return FBECatalogFeedConfigData(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBECatalogFeedConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
