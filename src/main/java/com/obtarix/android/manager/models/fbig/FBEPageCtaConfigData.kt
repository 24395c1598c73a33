/*
 * Holds a call-to-action setting (an on/off flag, button text, button URL and text shown below the
 * button) and copies it into and out of an Android Parcel. writeToParcel and createFromParcel must
 * use the same field order, because Parcel reads are positional.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEPageCtaConfigData(
    val enabled: Boolean,
    val cta_button_text: String,
    val cta_button_url: String,
    val below_button_text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(cta_button_text)
        parcel.writeString(cta_button_url)
        parcel.writeString(below_button_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FBEPageCtaConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEPageCtaConfigData {
            return FBEPageCtaConfigData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEPageCtaConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
