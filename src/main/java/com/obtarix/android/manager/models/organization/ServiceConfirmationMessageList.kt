/*
 * Holds a response's list of confirmation messages, or an error when the request failed. The list
 * is parcelled with a presence marker, so null and empty come back as different values.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ServiceConfirmationMessageList(var confirmationmessages: List<ServiceConfirmationMessageModel>? = null) : AbstractBaseResponse(), Parcelable {

    /**
     * Leaves the list null and stores the throwable in the inherited error field. createWithError
     * calls this constructor.
     */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes just 0, and an empty list writes 1 then 0. Two messages write 1, then
        // 2, then each message's fields in list order.
        if (confirmationmessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(confirmationmessages!!.size)
            for (message in confirmationmessages!!) {
                message.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun createWithError(throwable: Throwable): ServiceConfirmationMessageList {
            return ServiceConfirmationMessageList(throwable)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceConfirmationMessageList> = object : Parcelable.Creator<ServiceConfirmationMessageList> {
            override fun createFromParcel(parcel: Parcel): ServiceConfirmationMessageList {

                val confirmationmessages: MutableList<ServiceConfirmationMessageModel>?
                if (parcel.readInt() == 0) {
                    confirmationmessages = null
                } else {
                    val size = parcel.readInt()
                    // A count of 0 skips the loop and still yields an empty list rather than null,
                    // so the reader mirrors the writer's marker.
                    confirmationmessages = ArrayList<ServiceConfirmationMessageModel>(size)
                    for (i in 0..size - 1) {
                        confirmationmessages.add(ServiceConfirmationMessageModel.CREATOR.createFromParcel(parcel))
                    }
                }

                return ServiceConfirmationMessageList(confirmationmessages)
            }

            override fun newArray(size: Int): Array<ServiceConfirmationMessageList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
