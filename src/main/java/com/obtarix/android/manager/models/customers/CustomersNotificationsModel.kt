/*
 * Holds four optional notification categories plus optional global settings as a network response
 * and parcels them. writeToParcel writes each field in declared order, and createFromParcel reads
 * them back in that same order, each behind its presence flag. writeCategory handles the four
 * Category fields, and global uses the same flag scheme inline. The Throwable constructor leaves
 * every field null and sets error.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class CustomersNotificationsModel(var reminders:Category? = null,
                                       var reviews:Category? = null,
                                       var marketing:Category? = null,
                                       var waitlist:Category? = null,
                                       var global:GlobalSettings? = null):AbstractBaseResponse(), Parcelable {
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    // Each nullable value is preceded by a 0/1 presence marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is reminders, reviews, marketing, waitlist, then global, and the CREATOR reads
        // in exactly this sequence, so adding or reordering a field means changing both.
        writeCategory(parcel, reminders, flags)
        writeCategory(parcel, reviews, flags)
        writeCategory(parcel, marketing, flags)
        writeCategory(parcel, waitlist, flags)
        val settings = global
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
    }

    /**
     * Example: a null category writes only [0], and a present one writes [1] followed by what
     * Category writes for its email and sms notifications.
     */
    private fun writeCategory(parcel: Parcel, category: Category?, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun createWithError(throwable: Throwable): CustomersNotificationsModel {
            return CustomersNotificationsModel(throwable)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomersNotificationsModel> {
            override fun createFromParcel(parcel: Parcel): CustomersNotificationsModel {
                // Kotlin evaluates arguments left to right, so each flag is read just before the
                // data it guards. The last check tests != 0 rather than == 0 but selects the same
                // cases.
                return CustomersNotificationsModel(
                    if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) GlobalSettings.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CustomersNotificationsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
