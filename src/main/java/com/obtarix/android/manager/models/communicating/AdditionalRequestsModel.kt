/*
 * Holds one customer instruction and a flag saying whether it is mandatory, and lets the pair
 * travel through an Android Parcel. writeToParcel writes the string and then the flag as an int,
 * and the Parcel constructor reads them back in that same order. CREATOR passes each parcel to
 * that constructor, while createWithError yields an empty, non-mandatory instance whose inherited
 * error is set.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class AdditionalRequestsModel(var customerinstruction: String, var mandatory: Boolean) :
    AbstractBaseResponse(), Parcelable {
    /**
     * The non-null assertion throws if this slot holds a null string. Any nonzero int counts as
     * true, although writeToParcel only ever writes 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(customerinstruction)
            writeInt(if (mandatory) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalRequestsModel> =
            object : Parcelable.Creator<AdditionalRequestsModel> {
                override fun createFromParcel(parcel: Parcel): AdditionalRequestsModel {
                    return AdditionalRequestsModel(parcel)
                }

                override fun newArray(size: Int): Array<AdditionalRequestsModel?> {
                    return arrayOfNulls(size)
                }
            }

        fun createWithError(throwable: Throwable): AdditionalRequestsModel =
            AdditionalRequestsModel(throwable)
    }

    /** Creates an empty model carrying the given error. */
    constructor(throwable: Throwable) : this("", false) {
        error = throwable
    }
}
