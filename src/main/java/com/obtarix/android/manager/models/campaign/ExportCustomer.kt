/*
 * Holds the filter values for a customer export (a rule, three optional ids, period, direction,
 * booking count and an optional customer id list) as an Android Parcelable so it can be passed
 * between components. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel must read them back in exactly that order. Any field that is added or
 * moved must be changed in both places.
 */
package com.obtarix.android.manager.models.campaign

import android.os.Parcel
import android.os.Parcelable

data class ExportCustomer(
    var rule: String? = null,
    var locationid: Long? = null,
    var resourceid: Long? = null,
    var serviceid: Long? = null,
    var period: String? = null,
    var direction: String? = null,
    var bookingcount: String? = null,
    var customerids: List<Long>? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule)
        if (locationid == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeLong(locationid!!)
        }
        if (resourceid == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeLong(resourceid!!)
        }
        if (serviceid == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeLong(serviceid!!)
        }
        parcel.writeString(period)
        parcel.writeString(direction)
        parcel.writeString(bookingcount)
        // A null list writes only the flag 0. A list [5, 9] writes 1, 2, 5, 9. An empty list
        // writes 1, 0 and is read back as an empty list, not as null.
        if (customerids == null) {parcel.writeInt(0)} else {
            parcel.writeInt(1)
            parcel.writeInt(customerids!!.count())
            customerids?.forEach { id -> parcel.writeLong(id) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExportCustomer> {
        override fun createFromParcel(parcel: Parcel): ExportCustomer {
            // The arguments follow the constructor's parameter order, which matches the write
            // order. Each readInt() == 0 test consumes the presence flag before the value after it
            // is read.
            return ExportCustomer(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Long>().apply {
                    // The size is read only when the flag was 1, matching the count written after
                    // the flag.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readLong())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ExportCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
