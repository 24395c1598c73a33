/*
 * Holds an image url as a response object that can also carry an error. Only the url goes into a
 * parcel, and the creator rebuilds the model from that single string.
 */
package com.obtarix.android.manager.models.logoheader

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ImageModel(var url:String? = null) : AbstractBaseResponse(), Parcelable {

    /**
     * Leaves the url null and stores the throwable in the inherited error field. createWithError
     * calls this constructor.
     */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        fun createWithError(throwable: Throwable) = ImageModel(throwable)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(parcel: Parcel): ImageModel {
                return ImageModel(parcel.readString())
            }

            override fun newArray(size: Int): Array<ImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
