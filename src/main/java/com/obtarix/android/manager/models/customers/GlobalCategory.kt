/*
 * Pairs email and sms GlobalNotification switches and parcels them with no presence markers.
 * Email's int goes first, then sms's, so a GlobalCategory always takes up two ints.
 * createFromParcel rebuilds the pair in the same order.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

data class GlobalCategory(
        var email: GlobalNotification,
        var sms: GlobalNotification
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: email enabled and sms disabled writes [1, 0].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        email.writeToParcel(parcel, flags)
        sms.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlobalCategory> {
            override fun createFromParcel(parcel: Parcel): GlobalCategory {
                return GlobalCategory(
                        GlobalNotification.CREATOR.createFromParcel(parcel),
                        GlobalNotification.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GlobalCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
