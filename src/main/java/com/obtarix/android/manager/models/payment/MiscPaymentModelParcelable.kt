/*
 * Wraps a MiscPaymentModel so Android can pass it in a Parcel, using static write and read methods
 * that share an IdentityCollection. Each object goes into the parcel as an identity key. The first
 * time an object appears, its five string fields follow the key. Later appearances write only the
 * key, so read can return the instance it already built. read reserves an identity before it fills
 * in the fields and registers the finished object afterward, and it throws if a still-reserved
 * entry is requested.
 */
package com.obtarix.android.manager.models.payment

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler resolves this wrapper by its generated class name, so it must stay `MiscPaymentModel$$Parcelable`.
class `MiscPaymentModel$$Parcelable`(private val miscPaymentModel: MiscPaymentModel): Parcelable,
    ParcelWrapper<MiscPaymentModel> {
    override fun describeContents(): Int = 0

    /**
     * Each top-level write starts with a new IdentityCollection, so shared instances are tracked
     * only within this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = write(miscPaymentModel, parcel, flags, IdentityCollection())

    override fun getParcel(): MiscPaymentModel  {
        return miscPaymentModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`MiscPaymentModel$$Parcelable`?> = object : Parcelable.Creator<`MiscPaymentModel$$Parcelable`?> {
            override fun createFromParcel(parcel: Parcel): `MiscPaymentModel$$Parcelable`{
                return `MiscPaymentModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`MiscPaymentModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(miscPaymentModel: MiscPaymentModel, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val key: Int = identityMap.getKey(miscPaymentModel)
            // A key of -1 means this instance has not been written yet. Any other value means it
            // was written earlier, so only its key is emitted.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(miscPaymentModel))

                // These fields must be written in the same order that read reads them back, or the
                // values land in the wrong properties.
                parcel.writeString(miscPaymentModel.reference)
                parcel.writeString(miscPaymentModel.date)
                parcel.writeString(miscPaymentModel.ledgerentrykey)
                parcel.writeString(miscPaymentModel.paid)
                parcel.writeString(miscPaymentModel.type)

            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): MiscPaymentModel {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved identity that is requested again means the object is still being
                // built, so it cannot be returned yet.
                if (identityMap.isReserved(identity))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identityMap.get(identity) as MiscPaymentModel
            } else {
                val reservation = identityMap.reserve()
                val obj = MiscPaymentModel()

                identityMap.put(reservation, obj)
                obj.reference = parcel.readString()
                obj.date = parcel.readString()
                obj.ledgerentrykey = parcel.readString()
                obj.paid = parcel.readString()
                obj.type = parcel.readString()

                // Registers the object under the key read from the parcel, so later references to
                // that key resolve to this same instance.
                identityMap.put(identity, obj)
                return obj
            }
        }
    }

}
