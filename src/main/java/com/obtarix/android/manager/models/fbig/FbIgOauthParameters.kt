/*
 * Holds a client id, a scope list, a state and optional Extras as a Parcelable response. The
 * fields are written in a fixed order, and CREATOR reads them back in that order. The Throwable
 * constructor builds an empty instance that carries the error instead of throwing.
 */
package com.obtarix.android.manager.models.fbig

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class FbIgOauthParameters(
        val clientid: String,
        val scopes: List<String>,
        val state: String,
        val extras: Extras?) : AbstractBaseResponse(), Parcelable {


    /**
     * On failure the fields hold empty strings, an empty list and null extras, and error holds the
     * throwable.
     */
    constructor(throwable: Throwable) : this("", mutableListOf(), "", null) {
        this.error = throwable
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientid)
        parcel.writeStringList(scopes)
        parcel.writeString(state)

        // A 0/1 marker comes before extras. Without it, the reader could not tell a null extras
        // from the start of an Extras payload.
        if (extras == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            extras.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FbIgOauthParameters> = object : Parcelable.Creator<FbIgOauthParameters> {
            override fun createFromParcel(parcel: Parcel): FbIgOauthParameters {
                return FbIgOauthParameters(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt().takeIf { it != 0 }?.let { Extras.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<FbIgOauthParameters?> {
                return arrayOfNulls(size)
            }
        }

        fun createWithError(throwable: Throwable): FbIgOauthParameters {
            return FbIgOauthParameters(throwable)
        }
    }
}
