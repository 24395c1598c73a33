/*
 * Carries whether a cancellation policy is enabled, along with its minimum lead time, as a
 * response object. The throwable constructor and createWithError build a disabled instance with an
 * empty lead time that holds only the error. Parceling writes the flag first and then the string.
 */
package com.obtarix.android.manager.models.scheduling

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class CancellationPolicyModel(
    var enabled: Boolean,
    var minleadtime: String
): AbstractBaseResponse(), Parcelable {

    /**
     * Builds an empty instance that only carries the given error.
     */
    constructor(throwable: Throwable) : this(false, "") {
        error = throwable
    }

    companion object {
        fun createWithError(throwable: Throwable): CancellationPolicyModel {
            return CancellationPolicyModel(throwable)
        }

        @JvmField val CREATOR: Parcelable.Creator<CancellationPolicyModel> =
            object : Parcelable.Creator<CancellationPolicyModel> {
                override fun createFromParcel(source: Parcel): CancellationPolicyModel {
                    // The flag is read as an int, so 0 gives false and any other value, such as 1,
                    // gives true. The string comes next and must not be null, or the assertion
                    // throws.
                    return CancellationPolicyModel(
                        source.readInt() != 0,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CancellationPolicyModel?> {
                    return arrayOfNulls(size)
                }
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (enabled) 1 else 0))
        dest.writeString(this.minleadtime)
    }
}
