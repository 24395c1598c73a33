/*
 * Holds reminder settings, email and SMS switches and a lead time, as an AbstractBaseResponse that
 * can also be parceled. Each value is stored as an int, with booleans as 1 or 0. createFromParcel
 * reads them in the constructor's order, so a new field must be added at the same position in both
 * writeToParcel and createFromParcel.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CustomerRemindersModel (
        var emailenabled: Boolean = false,
        var smsenabled: Boolean = false,
        var leadtime: Int = 0
) : AbstractBaseResponse(), Parcelable {

    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (emailenabled) 1 else 0)
        parcel.writeInt(if (smsenabled) 1 else 0)
        parcel.writeInt(leadtime)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerRemindersModel> =
            object : Parcelable.Creator<CustomerRemindersModel> {

                override fun createFromParcel(parcel: Parcel): CustomerRemindersModel {
                    // Any nonzero int reads as true. With the defaults, the parcel holds 0, 0, 0
                    // and yields false, false, 0.
                    return CustomerRemindersModel(
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CustomerRemindersModel?> {
                    return arrayOfNulls(size)
                }
            }

        fun createWithError(throwable: Throwable): CustomerRemindersModel {
            return CustomerRemindersModel(throwable)
        }

    }

}
