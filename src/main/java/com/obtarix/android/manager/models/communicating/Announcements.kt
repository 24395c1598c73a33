/*
 * Carries a nullable list of AnnouncementModel items as an AbstractBaseResponse that can also be
 * sent through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on one
 * layout: a presence flag, then a count, then each item's own record. createWithError builds an
 * instance that holds only a throwable in the inherited error field.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class Announcements (
    var announcements: ArrayList<AnnouncementModel>? = null
) : AbstractBaseResponse(), Parcelable {

    /**
     * Leaves announcements null, so only the inherited error is set.
     */
    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = announcements
        // a leading 0 marks a null list, otherwise 1, the size and the items follow
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                // Items are written inline with no marker of their own, so they can only be read
                // back with AnnouncementModel.CREATOR, in the same order.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Announcements> = object : Parcelable.Creator<Announcements> {

            override fun createFromParcel(parcel: Parcel): Announcements {
                val list: ArrayList<AnnouncementModel>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(AnnouncementModel.CREATOR.createFromParcel(parcel))
                    }
                }
                return Announcements(list)
            }

            override fun newArray(size: Int): Array<Announcements?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable): Announcements {
            return Announcements(throwable)
        }

    }

}
