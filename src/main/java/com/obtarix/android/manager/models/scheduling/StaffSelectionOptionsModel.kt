/*
 * Holds two staff-selection switches as a response object. The error-only constructor and
 * createWithError set both switches to false and attach the throwable to the inherited error. Both
 * booleans are parceled as ints, so writeToParcel and createFromParcel must keep the same order or
 * the two values swap.
 */
package com.obtarix.android.manager.models.scheduling

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class StaffSelectionOptionsModel(
    var displayavailablestaff: Boolean,
    var shownopreference: Boolean
): AbstractBaseResponse(), Parcelable {

    /**
     * Builds an empty instance that only carries the given error.
     */
    constructor(throwable: Throwable) : this(false, false) {
        error = throwable
    }

    companion object {
        fun createWithError(throwable: Throwable): StaffSelectionOptionsModel {
            return StaffSelectionOptionsModel(throwable)
        }

        @JvmField val CREATOR: Parcelable.Creator<StaffSelectionOptionsModel> =
            object : Parcelable.Creator<StaffSelectionOptionsModel> {
                override fun createFromParcel(source: Parcel): StaffSelectionOptionsModel {
                    // The first int becomes displayavailablestaff and the second becomes
                    // shownopreference, matching the write order below, and any nonzero int means
                    // true.
                    return StaffSelectionOptionsModel(
                        source.readInt() != 0,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<StaffSelectionOptionsModel?> {
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each switch is written as 1 for true and 0 for false, with displayavailablestaff written
        // before shownopreference.
        dest.writeInt((if (displayavailablestaff) 1 else 0))
        dest.writeInt((if (shownopreference) 1 else 0))
    }
}
