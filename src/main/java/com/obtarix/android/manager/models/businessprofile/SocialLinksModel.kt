/*
 * Holds two nullable usernames and a showsharinglink flag, or an error in their place. Values go
 * to a Parcel as two strings, then an int, and CREATOR reads them back in the same order.
 * createWithError only forwards to the throwable constructor.
 */
package com.obtarix.android.manager.models.businessprofile

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class SocialLinksModel(var facebookusername: String?,
                            var instagramusername: String?,
                            var showsharinglink: Boolean) : AbstractBaseResponse(), Parcelable {

    /**
     * Error form: both usernames are empty and the flag is false, with the throwable stored in the
     * inherited error field.
     */
    constructor(throwable: Throwable) : this("", "", false) {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebookusername)
        parcel.writeString(instagramusername)
        // Written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (showsharinglink) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialLinksModel> = object : Parcelable.Creator<SocialLinksModel> {
            override fun createFromParcel(parcel: Parcel): SocialLinksModel {
                return SocialLinksModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SocialLinksModel?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable):SocialLinksModel {
            return SocialLinksModel(throwable)
        }
    }
}
