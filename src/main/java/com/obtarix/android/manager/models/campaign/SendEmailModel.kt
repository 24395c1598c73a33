/*
 * Packs a send-email request as a Parcelable: a required template id, optional recipient customer
 * ids and an optional threshold-check override. writeToParcel and CREATOR.createFromParcel walk
 * the same field order. Each nullable field costs a leading flag int, so reader and writer must
 * agree on which fields have one.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class SendEmailModel(
        var templateid: Long,
        var customerids: List<Long>? = null,
        var ignorethresholdcheck: Boolean? = null
) : Parcelable {

        // Nullable values are written as a presence flag (0/1) followed by the value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                // templateid is non-null, so it is written with no presence flag and is the first
                // value createFromParcel reads.
                dest.writeLong(templateid)
                if (customerids == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(customerids!!.count())
                        for (id in customerids!!) {
                            dest.writeLong(id)
                        }
                }
                if (ignorethresholdcheck == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // The Boolean becomes two ints when set: true writes 1, 1 and false writes
                        // 1, 0. Null writes only 0.
                        dest.writeInt(if (ignorethresholdcheck != null && ignorethresholdcheck == true) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SendEmailModel> {
                override fun createFromParcel(parcel: Parcel): SendEmailModel {
                        return SendEmailModel(
                                parcel.readLong(),
                                if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
                                        val count = parcel.readInt()
                                        for (i in 0 until count) {
                                                add(parcel.readLong())
                                        }
                                },
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<SendEmailModel?> {
                        return arrayOfNulls(size)
                }
        }
}
