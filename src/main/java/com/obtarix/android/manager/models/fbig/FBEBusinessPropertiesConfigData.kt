/*
 * Holds one name string and lets Android move it between components by writing it to a Parcel and
 * reading it back.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class FBEBusinessPropertiesConfigData(
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FBEBusinessPropertiesConfigData> {
        override fun createFromParcel(parcel: Parcel): FBEBusinessPropertiesConfigData {
            // Reads the single string that writeToParcel wrote; if the parcel holds null there,
            // the !! throws a NullPointerException.
            return FBEBusinessPropertiesConfigData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FBEBusinessPropertiesConfigData?> {
            // Returns a typed array with every slot null, which the Parcel reading helpers fill as
            // items are read.
            return arrayOfNulls(size)
        }
    }
}
