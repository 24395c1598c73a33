/*
 * A response holding a single count, default 0, or an error set through createWithError or the
 * throwable constructor. Only the count is parceled, as one long, so the inherited error is not
 * carried across.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ExportCustomerModel(var count: Long = 0) : AbstractBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportCustomerModel> = object : Parcelable.Creator<ExportCustomerModel> {
            override fun createFromParcel(source: Parcel): ExportCustomerModel = ExportCustomerModel(source)
            override fun newArray(size: Int): Array<ExportCustomerModel?> = arrayOfNulls(size)
        }

        fun createWithError(throwable: Throwable): ExportCustomerModel = ExportCustomerModel(throwable)
    }

    /**
     * Leaves count at its default 0 and stores the throwable in the inherited error field.
     */
    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(count)
    }
}
