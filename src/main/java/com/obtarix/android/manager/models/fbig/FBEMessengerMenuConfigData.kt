/*
 * Carries an enabled flag with a button text and URL through a Parcel. The flag goes in as an int,
 * then the text, then the URL, and createFromParcel reads them in that order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEMessengerMenuConfigData(
    val enabled: Boolean,
    val cta_button_text: String,
    val cta_button_url: String,
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(cta_button_text)
        parcel.writeString(cta_button_url)
    }

    companion object CREATOR : Parcelable.Creator<FBEMessengerMenuConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEMessengerMenuConfigData {
            // The first readString fills cta_button_text and the second fills cta_button_url,
            // which matches the write order. A null string throws through !!.
            return FBEMessengerMenuConfigData(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEMessengerMenuConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
