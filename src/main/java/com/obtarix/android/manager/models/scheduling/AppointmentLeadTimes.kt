/*
 * Holds a minimum and a maximum lead time, both as strings, in a response object. The throwable
 * constructor and createWithError instead build an instance with two empty strings whose inherited
 * error holds the throwable. Parcel support writes the two strings in a fixed order and reads them
 * back in that same order.
 */
package com.obtarix.android.manager.models.scheduling

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class AppointmentLeadTimes(
    var minleadtime: String,
    var maxleadtime: String
): AbstractBaseResponse(), Parcelable {

    /**
     * Builds an empty instance that only carries the given error.
     */
    constructor(throwable: Throwable) : this("", "") {
        error = throwable
    }

    companion object {
        fun createWithError(throwable: Throwable): AppointmentLeadTimes {
            return AppointmentLeadTimes(throwable)
        }

        @JvmField val CREATOR: Parcelable.Creator<AppointmentLeadTimes> =
            object : Parcelable.Creator<AppointmentLeadTimes> {
                override fun createFromParcel(source: Parcel): AppointmentLeadTimes {
                    // The read order must match writeToParcel, with minleadtime first and then
                    // maxleadtime. If either string read from the parcel is null, the !! assertion
                    // throws.
                    return AppointmentLeadTimes(
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AppointmentLeadTimes?> {
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.minleadtime)
        dest.writeString(this.maxleadtime)
    }
}
