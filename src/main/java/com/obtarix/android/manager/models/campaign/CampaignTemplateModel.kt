/*
 * Holds a campaign template's fields and turns them into an Android Parcel and back. A Parcel
 * carries no field names, so writeToParcel and createFromParcel must walk the fields in the same
 * order. The location list is sent with a count before it, and the campaign rule with a presence
 * flag before it.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class CampaignTemplateModel (
    var templatetype: String,
    var subject: String,
    var header: String?,
    var icon: String?,
    var messagebody: String,
    var ctatext: String?,
    var ctaurl: String?,
    var ctaenabled: Boolean,
    var locationids: List<Long>,
    var campaignrule: ExportCustomer? = null
): Parcelable {
    /* Parcelable Part */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templatetype)
        parcel.writeString(subject)
        parcel.writeString(header)
        parcel.writeString(icon)
        parcel.writeString(messagebody)
        parcel.writeString(ctatext)
        parcel.writeString(ctaurl)
        // A Boolean is sent as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (ctaenabled) 1 else 0)
        // The size goes first, so [5, 9] is written as 2, 5, 9 and the reader knows how many longs
        // to take.
        locationids.let { value ->
            parcel.writeInt(value.size)
            value.forEach {
                parcel.writeLong(it)
            }
        }
        // The flag 1 or 0 lets a null rule survive the round trip.
        campaignrule?.let { value ->
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CampaignTemplateModel> = object :
            Parcelable.Creator<CampaignTemplateModel> {
            override fun createFromParcel(parcel: Parcel): CampaignTemplateModel {
                // The non-null strings are read with !!, which throws if the parcel holds null at
                // that position.
                return CampaignTemplateModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    mutableListOf<Long>().apply {
                        // A count of 0 gives back an empty mutable list, not null.
                        val count = parcel.readInt()
                        for (index in 0 until count) {
                            add(parcel.readLong())
                        }
                    },
                    if (parcel.readInt() == 0) null else ExportCustomer.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CampaignTemplateModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
