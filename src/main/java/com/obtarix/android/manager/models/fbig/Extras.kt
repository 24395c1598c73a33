/*
 * Bundles a Setup, a BusinessConfig and a repeat flag into one Parcelable, writing the two nested
 * objects back to back and then repeat as 1 or 0.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class Extras(val setup: Setup, val business_config: BusinessConfig, val repeat: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        setup.writeToParcel(parcel, flags)
        business_config.writeToParcel(parcel, flags)
        parcel.writeInt(if (repeat) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extras> {
        override fun createFromParcel(parcel: Parcel): Extras {
            // Reads in the same order as writeToParcel, so a mismatch in either nested format
            // would shift the read of repeat.
            return Extras(
                Setup.CREATOR.createFromParcel(parcel),
                BusinessConfig.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }
}
