/*
 * Holds a payment settings response (nullable flags, cancellation policy values, a description and
 * two location lists) and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the private parcel constructor reads them back in that
 * same order, so the two must change together. A nullable scalar is stored as a presence int (0
 * for null, 1 for set) followed by its value. A list adds its size before its elements. The
 * Throwable constructor and createWithError build a model with every field null and the inherited
 * error set.
 */
package com.obtarix.android.manager.models.pos

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class PaymentSettingsModel(

    var paymentsenabled: Boolean? = null,

    var intrial: Boolean? = null,

    var authorized: Boolean? = null,

    var type: String? = null,

    var applytoallservices: Boolean? = null,

    var newcustomersonly: Boolean? = null,

    var cancellationpolicyenabled: Boolean? = null,

    var cancellationpolicyleadtime: Int? = null,

    var cancellationpolicypercentage: Float? = null,

    var description: String? = null,

    var locations: List<Locations>? = null,

    var externallocations: List<ExternalLocations>? = null,

    ) : AbstractBaseResponse(), Parcelable {

    /**
     * Leaves every field at null and stores the throwable in the error field inherited from
     * AbstractBaseResponse, so a failure still yields a model of this type.
     */
    constructor(throwable: Throwable) : this() {
        error = throwable
    }

    /**
     * Must read in exactly the order writeToParcel writes, because one skipped or extra read
     * shifts every later field. The error field is never written, so it is not restored here.
     */
    private constructor(parcel: Parcel) : this() {

        // Example: true is written as 1 then 1, so the first read is 1 and the second gives true.
        // Null is written as a single 0, and only that one int is consumed.
        paymentsenabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        intrial = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        authorized = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        type = parcel.readString()
        applytoallservices = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        newcustomersonly = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        cancellationpolicyenabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        cancellationpolicyleadtime = if (parcel.readInt() == 0) null else parcel.readInt()
        cancellationpolicypercentage = if (parcel.readInt() == 0) null else parcel.readFloat()
        description = parcel.readString()
        // A flag of 0 leaves locations null, which keeps null distinct from an empty list. An
        // empty list is written as 1 followed by size 0.
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Locations>(size)
            for (i in 0 until size) {
                // Each element consumes its own bytes through the Locations creator, so it must
                // match what Locations.writeToParcel produced.
                list.add(Locations.CREATOR.createFromParcel(parcel)!!)
            }
            locations = list
        }
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<ExternalLocations>(size)
            for (i in 0 until size) {
                list.add(ExternalLocations.CREATOR.createFromParcel(parcel)!!)
            }
            externallocations = list
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentsenabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentsenabled!!) 1 else 0)
        }
        if (intrial == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (intrial!!) 1 else 0)
        }
        if (authorized == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (authorized!!) 1 else 0)
        }
        parcel.writeString(type)
        if (applytoallservices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (applytoallservices!!) 1 else 0)
        }
        if (newcustomersonly == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (newcustomersonly!!) 1 else 0)
        }
        if (cancellationpolicyenabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancellationpolicyenabled!!) 1 else 0)
        }
        // Uses the same presence prefix as the flags, so a lead time of 24 is written as 1 then
        // 24.
        if (cancellationpolicyleadtime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cancellationpolicyleadtime!!)
        }
        if (cancellationpolicypercentage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(cancellationpolicypercentage!!)
        }
        parcel.writeString(description)
        if (locations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(locations!!.size)
            for (l in locations!!) {
                // Passes flags through unchanged to each nested element.
                l.writeToParcel(parcel, flags)
            }
        }
        if (externallocations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(externallocations!!.size)
            // The loop variable shadows the property, so inside the loop the name refers to the
            // current element.
            for (externallocations: ExternalLocations in externallocations!!) {
                externallocations.writeToParcel(parcel, flags)
            }
        }


    }

    companion object {
        fun createWithError(throwable: Throwable): PaymentSettingsModel {
            return PaymentSettingsModel(throwable)
        }
        @JvmField
        val CREATOR : Parcelable.Creator<PaymentSettingsModel> = object : Parcelable.Creator<PaymentSettingsModel> {
            override fun createFromParcel(source: Parcel): PaymentSettingsModel = PaymentSettingsModel(source)
            override fun newArray(size: Int): Array<PaymentSettingsModel?> = arrayOfNulls(size)
        }
    }
}
