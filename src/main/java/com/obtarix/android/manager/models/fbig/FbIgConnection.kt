/*
 * Carries four Boolean flags as a network response that can cross Android component boundaries
 * through a Parcel. A failed call becomes an instance with every flag false. CREATOR reads the
 * flags back in the order writeToParcel wrote them.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class FbIgConnection(

    var igctaenabled: Boolean,
    var pagectaenabled: Boolean,
    var messengerctaenabled: Boolean,
    var pagepostctaenabled: Boolean
) : AbstractBaseResponse(), Parcelable {
    /**
     * Failure case: the throwable goes into the error property inherited from
     * AbstractBaseResponse, and createWithError goes through this constructor.
     */
    constructor(throwable: Throwable) : this(false, false, false, false) {
        this.error = throwable
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0 in declaration order. createFromParcel reads four ints in
        // that same order and treats any non-zero value as true.
        parcel.writeInt(if (igctaenabled) 1 else 0)
        parcel.writeInt(if (pagectaenabled) 1 else 0)
        parcel.writeInt(if (messengerctaenabled) 1 else 0)
        parcel.writeInt(if (pagepostctaenabled) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FbIgConnection> = object : Parcelable.Creator<FbIgConnection> {
            override fun createFromParcel(parcel: Parcel): FbIgConnection {
                return FbIgConnection(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FbIgConnection?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable): FbIgConnection {
            return FbIgConnection(throwable)
        }
    }
}
