/*
 * Sends a template preview choice through an Android Parcel: the template type, the useglobal flag
 * and an optional custom Template. The write order and the read order must match field for field.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class CampaignTemplatePreviewModel(
    var templatetype: String,
    var useglobal: Boolean,
    var customtemplate: Template?
): Parcelable {
    /* Parcelable Part */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templatetype)
        parcel.writeInt(if (useglobal) 1 else 0)
        // The int flag comes first, and the Template's own fields follow only when the flag is 1.
        customtemplate?.let {value ->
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
        @JvmField val CREATOR: Parcelable.Creator<CampaignTemplatePreviewModel> = object :
            Parcelable.Creator<CampaignTemplatePreviewModel> {
            override fun createFromParcel(parcel: Parcel): CampaignTemplatePreviewModel {
                // This reads in the same order writeToParcel wrote: the string, the Boolean int,
                // then the flag and any Template.
                return CampaignTemplatePreviewModel(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Template.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CampaignTemplatePreviewModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
