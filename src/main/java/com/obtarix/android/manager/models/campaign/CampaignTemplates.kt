/*
 * Wraps a list of CampaignTemplate as a network response that can also carry an error instead. It
 * can also be passed through an Android Parcel. Only the template list is written to and read from
 * the parcel.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CampaignTemplates(
    var templates: List<CampaignTemplate>? = null
): AbstractBaseResponse(), Parcelable {

    /**
     * Builds an instance whose template list is null and stores the throwable in the inherited
     * error field.
     */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    /* Parcelable Part */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        templates?.let {
            // A 1 flag means the list is present, and the size and each template's fields follow.
            // A 0 alone stands for null, so a null list (0) and an empty list (1, 0) stay
            // distinct.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {value ->
                value.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CampaignTemplates> = object : Parcelable.Creator<CampaignTemplates> {
            override fun createFromParcel(parcel: Parcel): CampaignTemplates {
                return CampaignTemplates(
                    if (parcel.readInt() == 0) null else mutableListOf<CampaignTemplate>().apply {
                        val count = parcel.readInt()
                        for (index in 0 until count) {
                            add(CampaignTemplate.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CampaignTemplates?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Factory that hands off to the Throwable constructor.
         */
        fun createWithError(throwable: Throwable): CampaignTemplates {
            return CampaignTemplates(throwable)
        }
    }
}
