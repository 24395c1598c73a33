/*
 * Holds a nullable description and an enabled flag, or an error in their place. The fields go to a
 * Parcel as a string, then an int, and CREATOR reads them back in that order.
 */
package com.obtarix.android.manager.models.businessprofile

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class BusinessBioModel(var description: String?, var enabled: Boolean) : AbstractBaseResponse(), Parcelable {

    /**
     * Error form: the description is empty, the flag is false, and the throwable is kept in the
     * inherited error field.
     */
    constructor(throwable: Throwable) : this("", false) {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessBioModel> = object : Parcelable.Creator<BusinessBioModel> {
            override fun createFromParcel(parcel: Parcel): BusinessBioModel {
                return BusinessBioModel(parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BusinessBioModel?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable):BusinessBioModel {
            return BusinessBioModel(throwable)
        }
    }
}
