/*
 * Holds two flags, enabled and unsubscribed, with hand-written equality, hashing and a Guava
 * toString. It parcels the flags as two ints that are read back in the same order.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.common.base.MoreObjects

data class Notification(var enabled: Boolean,
                        var unsubscribed: Boolean) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is Notification && enabled == other.enabled && unsubscribed == other.unsubscribed
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + enabled.hashCode()
        // Booleans hash to 1231 for true and 1237 for false, so enabled=true with
        // unsubscribed=false gives 31*1231+1237 = 39398.
        result = 31 * result + unsubscribed.hashCode()
        return result
    }

    override fun toString(): String {
        // For those values this prints Notification{enabled=true, unsubscribed=false}.
        return MoreObjects.toStringHelper(this)
                .add("enabled", enabled)
                .add("unsubscribed", unsubscribed)
                .toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is written as 1 or 0. The creator reads enabled first and unsubscribed second,
        // treating any non-zero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (unsubscribed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return Notification(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
