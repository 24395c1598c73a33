/*
 * Carries an enabled flag and three strings through a Parcel: see-all text, see-all URL and button
 * text. They are written as one int followed by three strings, and createFromParcel must read them
 * in exactly that order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEPageCardConfigData(
    val enabled: Boolean,
    val see_all_text: String,
    val see_all_url: String,
    val cta_button_text: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, enabled = false is written as 0 and reads back as false, since 0 != 0 is
        // false.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(see_all_text)
        parcel.writeString(see_all_url)
        parcel.writeString(cta_button_text)
    }

    companion object CREATOR : Parcelable.Creator<FBEPageCardConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEPageCardConfigData {
            // The three readString calls are positional. A new field needs its write and its read
            // placed at the same position in both methods.
            return FBEPageCardConfigData(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEPageCardConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
