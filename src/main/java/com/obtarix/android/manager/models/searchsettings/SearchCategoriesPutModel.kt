/*
 * Carries the same three search type ids and two flags as SearchCategoriesModel, without the
 * descriptions, through an Android Parcel. A nullable id is written as a 0/1 int marker, followed
 * by the long only when present. createFromParcel reads them back in exactly that order, so adding
 * or moving a field means changing both methods. The Throwable constructor builds an error
 * instance with placeholder ids of 0 and both flags false.
 */
package com.obtarix.android.manager.models.searchsettings

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class SearchCategoriesPutModel(
        var searchtypeid1: Long,
        var searchtypeid2: Long?,
        var searchtypeid3: Long?,
        var optimiseforgoogle: Boolean,
        var promoteinapp: Boolean
) : AbstractBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCategoriesPutModel> = object : Parcelable.Creator<SearchCategoriesPutModel> {
            override fun createFromParcel(parcel: Parcel): SearchCategoriesPutModel = SearchCategoriesPutModel(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SearchCategoriesPutModel?> = arrayOfNulls(size)
        }

        fun createWithError(throwable: Throwable) = SearchCategoriesPutModel(throwable)
    }

    constructor(throwable: Throwable) : this(0L, 0L, 0L, false, false) {
        this.error = throwable
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(searchtypeid1)
        // Copied into a local so the mutable property can be smart-cast to Long. For example, null
        // writes just 0, while 42 writes 1 and then 42.
        val searchtypeid2 = searchtypeid2
        if (searchtypeid2 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(searchtypeid2)
        }
        val searchtypeid3 = searchtypeid3
        if (searchtypeid3 == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(searchtypeid3)
        }
        writeInt((if (optimiseforgoogle) 1 else 0))
        writeInt((if (promoteinapp) 1 else 0))
    }
}
