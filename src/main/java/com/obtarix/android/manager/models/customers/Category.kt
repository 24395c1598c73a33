/*
 * Pairs an email and an sms Notification and parcels them back to back with no presence markers,
 * so both must be present. Reading works only if it follows the writing order exactly.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

data class Category(
        var email: Notification,
        var sms: Notification
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Email is written before sms, and createFromParcel builds them in that same argument
        // order, so swapping either side would mix up the two channels.
        email.writeToParcel(parcel, flags)
        sms.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(
                    Notification.CREATOR.createFromParcel(parcel),
                    Notification.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
