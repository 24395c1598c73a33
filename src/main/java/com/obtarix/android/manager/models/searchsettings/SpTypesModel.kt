/*
 * Wraps an optional list of SpType entries and parcels it. The list is written as a presence
 * marker (0 for null, 1 otherwise), then its size, then each element via SpType.writeToParcel.
 * createFromParcel reads the same sequence and rebuilds each element through SpType.CREATOR. The
 * Throwable constructor leaves the list null and records the error.
 */
package com.obtarix.android.manager.models.searchsettings

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class SpTypesModel(
        var spTypes: List<SpType>?
) : AbstractBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpTypesModel> = object : Parcelable.Creator<SpTypesModel> {
            override fun createFromParcel(parcel: Parcel): SpTypesModel = SpTypesModel(
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<SpType>(count).apply {
                            for (i in 0 until count) {
                                add(SpType.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<SpTypesModel?> = arrayOfNulls(size)
        }

        fun createWithError(throwable: Throwable) = SpTypesModel(throwable)
    }

    constructor(throwable: Throwable) : this(null) {
        this.error = throwable
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        val spTypes = spTypes
        if (spTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(spTypes.size)
            spTypes.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
