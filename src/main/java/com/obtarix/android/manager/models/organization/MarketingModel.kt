/*
 * Wraps the email notification settings. Room stores them as embedded columns, and parcelling
 * hands the parcel straight to Notification's own write and read.
 */
package com.obtarix.android.manager.models.organization

import androidx.room.Embedded
import android.os.Parcel
import android.os.Parcelable

import com.google.common.base.MoreObjects

/**
 * With this prefix Room names the embedded columns after Notification's fields with email_ in
 * front, giving email_enabled and email_unsubscribed.
 */
data class MarketingModel(@field:Embedded(prefix = "email_") var email: Notification) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is MarketingModel && email == other.email
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0 makes the result 31*0 plus the email hash, so it equals
        // email.hashCode().
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return MoreObjects.toStringHelper(this).add("email", email).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No marker is written before the Notification data, so the creator reads exactly the two
        // ints Notification writes.
        email.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingModel> = object : Parcelable.Creator<MarketingModel> {
            override fun createFromParcel(parcel: Parcel): MarketingModel {
                return MarketingModel(Notification.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MarketingModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
