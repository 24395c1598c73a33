/*
 * Holds optional search filters and parcels them; every field may be null. The numeric fields
 * customerid and size each get a 0/1 presence int before their value, while strings are written
 * directly as nullable strings.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable

data class SearchRequest(
		var customerid : Long? = null,
		var reference : String? = null,
		var mode : String? = null,
		var type : String? = null,
		var size : Int? = null) : Parcelable {

	/**
	 * Reads must follow writeToParcel's order: marker, id, three strings, marker, size.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it == 0) null else parcel.readLong() },
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt() }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if(customerid == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(customerid!!)
			}
			writeString(reference)
			writeString(mode)
			writeString(type)
			// A null size writes only 0; a size of 20 writes 1 then 20.
			if(size == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(size!!)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SearchRequest> {
		override fun createFromParcel(parcel: Parcel): SearchRequest {
			return SearchRequest(parcel)
		}

		override fun newArray(size: Int): Array<SearchRequest?> {
			return arrayOfNulls(size)
		}
	}
}
