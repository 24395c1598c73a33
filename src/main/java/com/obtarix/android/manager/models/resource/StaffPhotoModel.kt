/*
 * A response model that wraps one nullable photo URL, or a failure instead. The parceled form is
 * that single string, written by writeToParcel and read back by CREATOR.
 */
package com.obtarix.android.manager.models.resource

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class StaffPhotoModel(
        var url: String? = null
) : AbstractBaseResponse(), Parcelable {

    /**
     * The parameter name url picks the primary constructor, so the URL is null and only the
     * inherited error is set.
     */
    constructor(throwable: Throwable) : this(url = null) {
        error = throwable
    }

    companion object {

        fun createWithError(throwable: Throwable): StaffPhotoModel {
            return StaffPhotoModel(throwable)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<StaffPhotoModel> {
            override fun createFromParcel(parcel: Parcel): StaffPhotoModel {
                // Reads the single string that writeToParcel wrote.
                return StaffPhotoModel(parcel.readString())
            }

            override fun newArray(size: Int): Array<StaffPhotoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
