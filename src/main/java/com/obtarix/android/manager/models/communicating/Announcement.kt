/*
 * Carries an announcement's id, title, body, start and end times, and enabled state, with every
 * field optional, and moves it through a Parcel. writeToParcel and the Parcel constructor must use
 * the same field order. The two nullable primitives are stored with a presence marker, and null
 * strings go through as written. createWithError, by way of the throwable constructor, returns an
 * instance with all fields null and the inherited error set.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class Announcement(
    var id: Long? = null,
    var title: String? = null,
    var body: String? = null,
    var starttime: String? = null,
    var endtime: String? = null,
    var enabled: Boolean? = null
) :
    AbstractBaseResponse(), Parcelable {
    /**
     * Each leading int is a presence marker, and 0 means null without a value following it. With
     * id = 5, the parcel holds 1 and then 5, while with id = null it holds only 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeString(body)
            writeString(starttime)
            writeString(endtime)
            // For enabled = false this writes 1 and then 0, which reads back as false rather than
            // null.
            enabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> =
            object : Parcelable.Creator<Announcement> {
                override fun createFromParcel(parcel: Parcel): Announcement {
                    return Announcement(parcel)
                }

                override fun newArray(size: Int): Array<Announcement?> {
                    return arrayOfNulls(size)
                }
            }

        fun createWithError(throwable: Throwable): Announcement =
            Announcement(throwable)
    }

    /** Creates an empty announcement carrying the given error. */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }
}
