/*
 * Bundles business setup identifiers and settings as a Parcelable. It has four required strings
 * followed by nine optional ones. All are written in declaration order, and the companion CREATOR
 * reads them back in that same order.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

data class Setup(
    val external_business_id: String,
    val timezone: String,
    val currency: String,
    val business_vertical: String,
    val merchant_settings_id: String?,
    val domain: String?,
    val channel: String?,
    val business_manager_id: String?,
    val ad_account_id: String?,
    val page_id: String?,
    val ig_profile_id: String?,
    val pixel_id: String?,
    val catalog_id: String?
) : Parcelable {


    /**
     * Parcel.writeString accepts null, so the nullable fields need no presence marker. Position
     * alone tells the reader which value is which.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(external_business_id)
        parcel.writeString(timezone)
        parcel.writeString(currency)
        parcel.writeString(business_vertical)
        parcel.writeString(merchant_settings_id)
        parcel.writeString(domain)
        parcel.writeString(channel)
        parcel.writeString(business_manager_id)
        parcel.writeString(ad_account_id)
        parcel.writeString(page_id)
        parcel.writeString(ig_profile_id)
        parcel.writeString(pixel_id)
        parcel.writeString(catalog_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Setup> {
        /**
         * The first four reads use !! to match their non-null types, and they throw if the parcel
         * holds null at that position. The other nine pass null through unchanged, so a Setup with
         * only the required fields comes back with every optional field null.
         */
        override fun createFromParcel(parcel: Parcel): Setup {
            return Setup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Setup?> {
            return arrayOfNulls(size)
        }
    }
}
