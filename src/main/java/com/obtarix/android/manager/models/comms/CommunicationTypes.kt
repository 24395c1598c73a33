/*
 * A response that carries an optional list of communication types, or an error when built from a
 * throwable. createWithError and the throwable constructor leave the list null and set the
 * inherited error. Parceling writes a presence flag, a count and then each element through
 * CommunicationType's own writer, and reading mirrors that. The error is not written, so only the
 * list survives a round trip.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class CommunicationTypes(var types: List<CommunicationType>? = null) : AbstractBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationTypes> = object : Parcelable.Creator<CommunicationTypes> {
            override fun createFromParcel(source: Parcel): CommunicationTypes = CommunicationTypes(source)
            override fun newArray(size: Int): Array<CommunicationTypes?> = arrayOfNulls(size)
        }

        fun createWithError(throwable: Throwable): CommunicationTypes = CommunicationTypes(throwable)
    }

    constructor(throwable: Throwable) : this() {
        this.error = throwable
    }

    /**
     * For example, two types are written as 1, 2, then three strings per type. Each element is
     * handed to CommunicationType.CREATOR, which reads exactly its three strings, so the next
     * element starts at the right position.
     */
    private constructor(parcel: Parcel) : this(
            if (0 == parcel.readInt()) {
                null
            } else {
                val types: MutableList<CommunicationType> = emptyList<CommunicationType>().toMutableList()
                val count = parcel.readInt()
                for (i in 0 until count)
                    types.add(CommunicationType.CREATOR.createFromParcel(parcel))
                types
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single 0 marks a null list, so it is restored as null rather than empty.
        if (types == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(types!!.size)
            for (t in types!!) {
                t.writeToParcel(dest, flags)
            }
        }
    }
}
