/*
 * Carries an on/off flag and one button URL and moves them through an Android Parcel: the flag
 * goes first as 1 or 0, then the URL, and createFromParcel reads them back in that order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEThreadIntentConfigData(
    val enabled: Boolean,
    val cta_button_url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(cta_button_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FBEThreadIntentConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEThreadIntentConfigData {
            // The !! operator throws if the URL slot holds null.
            return FBEThreadIntentConfigData(
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEThreadIntentConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
