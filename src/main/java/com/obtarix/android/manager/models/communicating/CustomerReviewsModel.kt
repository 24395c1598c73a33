/*
 * Holds the review settings, six switches and an int frequency, as an AbstractBaseResponse that
 * can travel through a Parcel. writeToParcel emits seven ints in declaration order, with booleans
 * as 1 or 0. createFromParcel rebuilds the object by passing the reads by position to the primary
 * constructor, so the two sequences must stay aligned.
 */
package com.obtarix.android.manager.models.communicating

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CustomerReviewsModel (
    var enabled: Boolean = false,
    var autopublish: Boolean = false,
    var suppresspii: Boolean = false,
    var showcustomersince: Boolean = false,
    var frequency: Int = 0,
    var enablereminders: Boolean = false,
    var suspendrequests: Boolean = false
) : AbstractBaseResponse(), Parcelable {

    /**
     * All settings keep their false or 0 defaults here, and only the inherited error carries
     * information.
     */
    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (autopublish) 1 else 0)
        parcel.writeInt(if (suppresspii) 1 else 0)
        parcel.writeInt(if (showcustomersince) 1 else 0)
        parcel.writeInt(frequency)
        parcel.writeInt(if (enablereminders) 1 else 0)
        parcel.writeInt(if (suspendrequests) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerReviewsModel> =
            object : Parcelable.Creator<CustomerReviewsModel> {

                override fun createFromParcel(parcel: Parcel): CustomerReviewsModel {
                    // Reads are positional: the fifth int goes to frequency unchanged, and every
                    // other int is true unless it is 0. A record of 1, 0, 0, 1, 7, 0, 1 gives
                    // enabled, showcustomersince and suspendrequests true and frequency 7.
                    return CustomerReviewsModel(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CustomerReviewsModel?> {
                    return arrayOfNulls(size)
                }
            }

        fun createWithError(throwable: Throwable): CustomerReviewsModel {
            return CustomerReviewsModel(throwable)
        }

    }

}
