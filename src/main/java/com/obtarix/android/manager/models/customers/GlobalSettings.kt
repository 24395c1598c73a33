/*
 * Holds four notification categories and flattens them into a Parcel so the settings can pass
 * between Android components. Each category writes itself in turn, and the Parcel constructor
 * reads them back in that same order, so the two sequences must stay aligned.
 */
package com.obtarix.android.manager.models.customers

import android.os.Parcel
import android.os.Parcelable

data class GlobalSettings(var reminders: GlobalCategory,
                          var reviews: GlobalCategory,
                          var marketing: GlobalCategory,
                          var waitlist: GlobalCategory): Parcelable {
    /**
     * Reads reminders, reviews, marketing and waitlist in that order. Kotlin evaluates arguments
     * left to right, which is what lines each read up with the matching write in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            GlobalCategory.CREATOR.createFromParcel(parcel),
            GlobalCategory.CREATOR.createFromParcel(parcel),
            GlobalCategory.CREATOR.createFromParcel(parcel),
            GlobalCategory.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reminders.writeToParcel(parcel, flags)
        reviews.writeToParcel(parcel, flags)
        marketing.writeToParcel(parcel, flags)
        waitlist.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalSettings> {
        override fun createFromParcel(parcel: Parcel): GlobalSettings {
            return GlobalSettings(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSettings?> {
            return arrayOfNulls(size)
        }
    }
}
