/*
 * Carries a post setting (an on/off flag, call-to-action button text and URL, a title and a
 * subtitle) and moves it through an Android Parcel. Fields are written and read in one fixed
 * order, with the flag first as an int, so adding a field means changing both methods together.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEPagePostConfigData(
    val enabled: Boolean,
    val cta_button_text: String,
    val cta_button_url: String,
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(cta_button_text)
        parcel.writeString(cta_button_url)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FBEPagePostConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEPagePostConfigData {
            // Every text field is non-null, so reading a null string here throws at the !!
            // operator.
            return FBEPagePostConfigData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEPagePostConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
