/*
 * A description and key pair with an optional group, made parcelable by writing the three strings
 * in order and reading them back in the same order.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable

/**
 * group defaults to an empty string when omitted but may be set to null, and a null group survives
 * parceling as null.
 */
data class CommunicationType(val description: String, val key: String, var group: String? = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationType> = object : Parcelable.Creator<CommunicationType> {
            override fun createFromParcel(source: Parcel): CommunicationType = CommunicationType(source)
            override fun newArray(size: Int): Array<CommunicationType?> = arrayOfNulls(size)
        }
    }

    /**
     * description and key are read with !!, so a null in either slot throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(key)
        dest.writeString(group)
    }
}
