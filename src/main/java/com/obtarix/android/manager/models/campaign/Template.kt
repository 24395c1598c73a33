/*
 * Makes a message template Parcelable: its type, optional subject, header, icon and body,
 * call-to-action text, URL and enabled flag, and the ids of the locations it applies to. Fields
 * are written and read in the same fixed order.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class Template(
    var templatetype: String,
    var subject: String?,
    var header: String?,
    var icon: String?,
    var messagebody: String?,
    var ctatext: String,
    var ctaurl: String,
    var ctaenabled: Boolean,
    var locationids: MutableList<Long> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templatetype)
        parcel.writeString(subject)
        parcel.writeString(header)
        parcel.writeString(icon)
        parcel.writeString(messagebody)
        parcel.writeString(ctatext)
        parcel.writeString(ctaurl)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with != 0.
        parcel.writeInt(if (ctaenabled) 1 else 0)
        // locationids is never null, so only a count precedes the ids, with no presence flag. For
        // example, [3, 7] writes 2, 3, 7.
        parcel.writeInt(locationids.size)
        locationids.forEach {
                parcel.writeLong(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // templatetype, ctatext and ctaurl are read with !!, so a null string in those
            // positions throws NullPointerException.
            return Template(
                parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0,
                ArrayList<Long>().apply {
                    // The count read here drives repeat. A count of zero yields an empty list.
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
