/*
 * Carries an enabled flag, a button text and a button URL across a Parcel. writeToParcel writes an
 * int, then the text, then the URL, and createFromParcel reads them back in that same sequence.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEIGCtaConfigData(
    val enabled: Boolean,
    val cta_button_text: String,
    val cta_button_url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // Text must come before URL here and in createFromParcel. Both are strings, so swapping
        // only one side would silently exchange the two values.
        parcel.writeString(cta_button_text)
        parcel.writeString(cta_button_url)
    }

    companion object CREATOR : Parcelable.Creator<FBEIGCtaConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEIGCtaConfigData {
            // Arguments are evaluated left to right, so each read lines up with its matching
            // write.
            return FBEIGCtaConfigData(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEIGCtaConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
