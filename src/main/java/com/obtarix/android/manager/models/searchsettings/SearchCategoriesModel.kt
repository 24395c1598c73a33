/*
 * Holds up to three search type ids with their descriptions, plus two flags, and moves them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Each nullable id is preceded by an int marker, where 0 means null and 1 means a
 * long follows. A failed call is represented by an instance built from a Throwable, which is
 * stored in the inherited error property.
 */
package com.obtarix.android.manager.models.searchsettings

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class SearchCategoriesModel(
        var searchtypeid1: Long,
        var searchtypedesc1: String,
        var searchtypeid2: Long?,
        var searchtypedesc2: String?,
        var searchtypeid3: Long?,
        var searchtypedesc3: String?,
        var optimiseforgoogle: Boolean,
        var promoteinapp: Boolean
) : AbstractBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCategoriesModel> = object : Parcelable.Creator<SearchCategoriesModel> {
            // Mirrors writeToParcel field by field. searchtypedesc1 is non-null when written, so
            // the `!!` holds for parcels this class produced, while the nullable descriptions come
            // back as whatever readString returns.
            override fun createFromParcel(parcel: Parcel): SearchCategoriesModel = SearchCategoriesModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SearchCategoriesModel?> = arrayOfNulls(size)
        }

        fun createWithError(throwable: Throwable) = SearchCategoriesModel(throwable)
    }

    /**
     * Fills placeholders so the non-null fields have values: ids of 0, an empty first description
     * and both flags false. Only error carries meaning here.
     */
    constructor(throwable: Throwable) : this(0L, "", 0L, null, 0L, null, false, false) {
        this.error = throwable
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(searchtypeid1)
        writeString(searchtypedesc1)
        val searchtypeid2 = searchtypeid2
        if (searchtypeid2 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(searchtypeid2)
        }
        writeString(searchtypedesc2)
        val searchtypeid3 = searchtypeid3
        if (searchtypeid3 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(searchtypeid3)
        }
        writeString(searchtypedesc3)
        writeInt((if (optimiseforgoogle) 1 else 0))
        writeInt((if (promoteinapp) 1 else 0))
    }
}
