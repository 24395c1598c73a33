/*
 * Wraps a single on/off double-booking flag in a response object. When it is built from a
 * throwable, the flag defaults to false and the throwable becomes the error. Parceling stores the
 * flag as one int.
 */
package com.obtarix.android.manager.models.scheduling

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class DoubleBooking(
    var enabled: Boolean
): AbstractBaseResponse(), Parcelable {

    /**
     * Builds an empty instance that only carries the given error.
     */
    constructor(throwable: Throwable) : this(false) {
        error = throwable
    }

    companion object {
        fun createWithError(throwable: Throwable): DoubleBooking {
            return DoubleBooking(throwable)
        }

        @JvmField val CREATOR: Parcelable.Creator<DoubleBooking> =
            object : Parcelable.Creator<DoubleBooking> {
                override fun createFromParcel(source: Parcel): DoubleBooking {
                    // This reads the single int written by writeToParcel, where 0 gives false and
                    // any nonzero value, such as 1, gives true.
                    return DoubleBooking(
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DoubleBooking?> {
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (enabled) 1 else 0))
    }
}
