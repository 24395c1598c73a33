/*
 * Holds the content of a campaign test email: recipient, subject, optional header and icon, body,
 * call-to-action text, URL and on/off flag, and optional location ids. It can be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class TestEmailTemplate(var templatetype: String, var testemail: String, var subject: String, var header: String?, var icon: String?,  var messagebody: String, var ctatext: String, var ctaurl: String, var ctaenabled: Boolean, var locationids: List<Long>?) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TestEmailTemplate> = object : Parcelable.Creator<TestEmailTemplate> {
            override fun createFromParcel(source: Parcel): TestEmailTemplate = TestEmailTemplate(source)
            override fun newArray(size: Int): Array<TestEmailTemplate?> = arrayOfNulls(size)
        }
    }

    /**
     * Every string except header and icon is read with !!, so a parcel holding null in any other
     * string slot makes construction throw.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            0 != parcel.readInt(),
            // The list is preceded by a flag telling whether it is present
            if (0 == parcel.readInt()) {
                null
            } else {
                // For example, the ids [5, 9] are written as flag 1, count 2, 5L, 9L and are read
                // back here in that order. An empty list is written as 1, 0 and comes back as an
                // empty list, not null.
                val ids: MutableList<Long> = emptyList<Long>().toMutableList()
                val count = parcel.readInt()
                for (i in 0 until count)
                    ids.add(parcel.readLong())
                ids
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(templatetype)
        dest.writeString(testemail)
        dest.writeString(subject)
        dest.writeString(header)
        dest.writeString(icon)
        dest.writeString(messagebody)
        dest.writeString(ctatext)
        dest.writeString(ctaurl)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt((if (ctaenabled) 1 else 0))
        // A lone 0 marks a null list, so null and empty stay distinct after a round trip.
        if(locationids == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(locationids!!.size)
            for (id in locationids!!){
                dest.writeLong(id)
            }
        }
    }
}
