/*
 * A response model that carries four nullable profile strings, or a failure instead of them. It
 * can be passed between Android components as a Parcelable. The throwable constructor, used by
 * createWithError, builds an instance with every property null and the inherited error set.
 * writeToParcel and CREATOR must handle the strings in the same order.
 */
package com.obtarix.android.manager.models.resource

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ResourceProfileModel(
        var biography: String?,
        var role: String?,
        var instagramusername: String?,
        var photourl: String?
) : AbstractBaseResponse(), Parcelable {

    /**
     * Each property is set to null and only the error inherited from AbstractBaseResponse carries
     * meaning.
     */
    constructor(throwable: Throwable) : this(null, null, null, null) {
        error = throwable
    }

    companion object {

        fun createWithError(throwable: Throwable): ResourceProfileModel {
            return ResourceProfileModel(throwable)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceProfileModel> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order:
            // biography, role, instagramusername, photourl. If either side is reordered, values
            // land in the wrong properties.
            override fun createFromParcel(parcel: Parcel) = ResourceProfileModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<ResourceProfileModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(biography)
        parcel.writeString(role)
        parcel.writeString(instagramusername)
        parcel.writeString(photourl)
    }
}
