/*
 * Wraps a nullable status string as an AbstractBaseResponse that can pass through a Parcel, and
 * the status is the only field written and read. createWithError goes through the secondary
 * constructor, so the status stays null and only the inherited error is set.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CustomerNotificationsResponse (
    var status: String? = null
) : AbstractBaseResponse(), Parcelable {

    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerNotificationsResponse> =
            object : Parcelable.Creator<CustomerNotificationsResponse> {

                override fun createFromParcel(parcel: Parcel): CustomerNotificationsResponse {
                    // readString returns null where writeString was given null, so a missing
                    // status survives the round trip.
                    return CustomerNotificationsResponse(parcel.readString())
                }

                override fun newArray(size: Int): Array<CustomerNotificationsResponse?> {
                    return arrayOfNulls(size)
                }
            }

        fun createWithError(throwable: Throwable): CustomerNotificationsResponse {
            return CustomerNotificationsResponse(throwable)
        }

    }

}
