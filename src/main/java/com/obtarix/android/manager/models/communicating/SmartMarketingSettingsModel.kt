/*
 * Carries an optional email threshold as a network response and moves it across Android parcels.
 * writeToParcel and CREATOR.createFromParcel must agree on one layout: a presence flag, then the
 * value only when the flag is 1. The Throwable constructor and createWithError build an instance
 * with no threshold and the error set.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class SmartMarketingSettingsModel(var emailthreshold: Int? = null) : AbstractBaseResponse(), Parcelable {
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the threshold is present
        val threshold = emailthreshold
        // Example: null writes just [0], while a threshold of 5 writes [1, 5], so the reader knows
        // whether a second int follows.
        if (threshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(threshold)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun createWithError(throwable: Throwable): SmartMarketingSettingsModel {
            return SmartMarketingSettingsModel(throwable)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartMarketingSettingsModel> {
            override fun createFromParcel(parcel: Parcel): SmartMarketingSettingsModel {
                // The flag is read first; a 0 gives null without consuming another int, and any
                // other value reads the threshold.
                return SmartMarketingSettingsModel(
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SmartMarketingSettingsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
