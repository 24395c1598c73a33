/*
 * Holds campaign counts and flags, each nullable and null by default, or an error in their place.
 * writeToParcel puts a presence int before every value, 0 for null and 1 for present.
 * createFromParcel reads that flag first and only then the value. Both methods must keep the same
 * five-field order and the same types.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CampaignResponseModel(var templateid: Long? = null,
                                 var eligiblecustomers: Int? = null,
                                 var filteredcustomers:Int? = null,
                                 var emailthresholdreached:Boolean? = null,
                                 var allowedemails:Int? = null) : AbstractBaseResponse(), Parcelable {

    /**
     * All data fields stay null; only the inherited error field is set.
     */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: templateid 42 writes int 1, then long 42. A null templateid writes only int 0,
        // so the reader skips the value read.
        if (templateid == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(templateid!!) }
        if (eligiblecustomers == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(eligiblecustomers!!) }
        if (filteredcustomers == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(filteredcustomers!!) }
        // Takes two ints when present, so false is written as 1 then 0. That keeps it distinct
        // from null, which is a single 0.
        if (emailthresholdreached == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (emailthresholdreached!!) 1 else 0) }
        if (allowedemails == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(allowedemails!!) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignResponseModel> = object : Parcelable.Creator<CampaignResponseModel> {
            // Each nullable value is preceded by a presence flag
            override fun createFromParcel(parcel: Parcel): CampaignResponseModel {
                return CampaignResponseModel(
                        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<CampaignResponseModel?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable):CampaignResponseModel {
            return CampaignResponseModel(throwable)
        }
    }
}
