/*
 * Describes an announcement with a local-time twin for each of its creation, modification, start
 * and end timestamps, and moves it through a Parcel. writeToParcel writes id, then ten strings in
 * declared order, then enabled, and the Parcel constructor must read them back in exactly that
 * sequence. Unlike Announcement, it does not extend AbstractBaseResponse, so it has no error field
 * and no error constructor. The companion object itself acts as the Creator.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementModel(
    var id: Long? = null,
    var title: String? = null,
    var body: String? = null,
    var creationtime: String? = null,
    var localcreationtime: String? = null,
    var modificationtime: String? = null,
    var localmodificationtime: String? = null,
    var starttime: String? = null,
    var localstarttime: String? = null,
    var endtime: String? = null,
    var localendtime: String? = null,
    var enabled: Boolean? = null
) :
    Parcelable {
    /**
     * Any change to field order or count must be made here and in writeToParcel together.
     * Otherwise later strings land in the wrong properties or the reads run past the data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A presence int comes before id: 1 is followed by the long, and 0 stands alone for
            // null.
            id?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeString(body)
            writeString(creationtime)
            writeString(localcreationtime)
            writeString(modificationtime)
            writeString(localmodificationtime)
            writeString(starttime)
            writeString(localstarttime)
            writeString(endtime)
            writeString(localendtime)
            // enabled uses the same scheme, so null writes 0, true writes 1 and 1, and false
            // writes 1 and 0.
            enabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR, which is the
     * field the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<AnnouncementModel> {
        override fun createFromParcel(parcel: Parcel): AnnouncementModel {
            return AnnouncementModel(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementModel?> {
            return arrayOfNulls(size)
        }
    }
}
