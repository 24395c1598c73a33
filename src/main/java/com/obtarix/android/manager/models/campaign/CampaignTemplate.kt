/*
 * Describes a campaign template with a non-null type, an optional description, a required global
 * Template and an optional custom Template. Each Template writes its own fields inline into the
 * same Parcel, in that order.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class CampaignTemplate(var templatetype: String, var description: String?, var globaltemplate: Template, var customtemplate: Template?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templatetype)
        parcel.writeString(description)
        // Nested inline with no presence flag, so the reader must call Template.CREATOR right
        // after the description.
        globaltemplate.writeToParcel(parcel, flags)
        // The optional custom template gets a 0 or 1 presence int first, and the reader checks it
        // before building a Template.
        if (customtemplate== null) parcel.writeInt(0) else { parcel.writeInt(1); customtemplate!!.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignTemplate> {
        override fun createFromParcel(parcel: Parcel): CampaignTemplate {
            return CampaignTemplate(
                    parcel.readString()!!,
                    parcel.readString(),
                    Template.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { if (it == 0) null else Template.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<CampaignTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
