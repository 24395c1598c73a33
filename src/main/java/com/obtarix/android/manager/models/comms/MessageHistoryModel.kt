/*
 * Carries one message history record between Android components by flattening it into a Parcel and
 * rebuilding it from one. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and the nullable customerid is preceded by a 0/1 presence int.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable

data class MessageHistoryModel(
		val customerid : Long?,
		val name : String,
		val recipient : String,
		val senttime : String,
		val deliverystatus : String?,
		val mode : String,
		val type : String,
		val reference : String?) : Parcelable {

	/**
	 * Non-null fields are read with !!, so a parcel holding null in one of them throws
	 * NullPointerException here.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it == 0) null else parcel.readLong() },
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			// A null id writes only 0; an id of 42 writes 1 then 42, matching the marker check in
			// the constructor.
			if(customerid == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(customerid)
			}
			writeString(name)
			writeString(recipient)
			writeString(senttime)
			writeString(deliverystatus)
			writeString(mode)
			writeString(type)
			writeString(reference)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MessageHistoryModel> {
		override fun createFromParcel(parcel: Parcel): MessageHistoryModel {
			return MessageHistoryModel(parcel)
		}

		override fun newArray(size: Int): Array<MessageHistoryModel?> {
			return arrayOfNulls(size)
		}
	}
}
