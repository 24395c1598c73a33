/*
 * A response model holding the settings of an exported review template, or a failure built through
 * createWithError. Parcelable support writes and reads the eight properties in one fixed order.
 * The nullable rating is stored as a presence flag followed by its value. The Boolean preview is
 * stored as the int 1 or 0. Any change to the order or the encoding in writeToParcel must be
 * copied exactly in createFromParcel.
 */
package com.obtarix.android.manager.models.reviews

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ExportReviewTemplateModel(
        var template: String?,
        var font: String?,
        var customer: String?,
        var rating: Int?,
        var message: String?,
        var name: String?,
        var preview: Boolean = true,
        var url: String?
) : AbstractBaseResponse(), Parcelable {

    /**
     * The six positional nulls fill template through name. preview keeps its default of true. url
     * must be named because it comes after a parameter with a default.
     */
    constructor(throwable: Throwable) : this(null, null, null, null, null, null, url = null) {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template)
        parcel.writeString(font)
        parcel.writeString(customer)
        // Nullable rating: presence flag, then the value
        val rating = rating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(message)
        parcel.writeString(name)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (preview) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExportReviewTemplateModel> {
            override fun createFromParcel(parcel: Parcel): ExportReviewTemplateModel {
                // For rating, a flag of 0 yields null and the next read goes to message. Otherwise
                // the next int is the value, so the ints 1 then 4 give rating 4.
                return ExportReviewTemplateModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ExportReviewTemplateModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The result carries the throwable, with preview true and every other property null.
         */
        fun createWithError(throwable: Throwable): ExportReviewTemplateModel {
            return ExportReviewTemplateModel(throwable)
        }
    }
}
