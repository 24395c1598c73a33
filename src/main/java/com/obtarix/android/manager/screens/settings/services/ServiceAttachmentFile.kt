/*
 * Carries an attachment's filename and URL as a network response that can also be parcelled; an
 * error-only instance is built from a Throwable.
 */
package com.obtarix.android.manager.screens.settings.services

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class ServiceAttachmentFile(
    var filename: String? = null,
    var url: String? = null
) : AbstractBaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only filename and url are written, so the inherited error does not survive parcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        parcel.writeString(url)
    }

    companion object {
        fun createWithError(throwable: Throwable): ServiceAttachmentFile {
            return ServiceAttachmentFile(throwable)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceAttachmentFile> {
            override fun createFromParcel(parcel: Parcel): ServiceAttachmentFile {
                // Reads back in write order: filename first, then url.
                return ServiceAttachmentFile(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ServiceAttachmentFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    /**
     * Nulls both fields in place, leaving error untouched.
     */
    fun clear() {
        filename = null
        url = null
    }
}
