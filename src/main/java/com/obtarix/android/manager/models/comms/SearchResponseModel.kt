/*
 * Holds a search result (a total, a key and a list of message history records) that inherits error
 * reporting from AbstractBaseResponse and can be parceled. Writing and reading delegate each list
 * item to MessageHistoryModel's own parcel code. Error results are built through createWithError,
 * which gives total 0, an empty key, no list and the inherited error set.
 */
package com.obtarix.android.manager.models.comms

import android.os.Parcel
import android.os.Parcelable
import com.obtarix.android.base.network.AbstractBaseResponse

data class SearchResponseModel(
		val total : Long?,
		val key : String?,
		var communications : MutableList<MessageHistoryModel>? = null) : AbstractBaseResponse(), Parcelable {

	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it == 0) null else parcel.readLong() },
			parcel.readString(),
			if (parcel.readInt() != 0) {
				// list size followed by the models written without per-item markers
				val count = parcel.readInt()
				// The count pre-sizes the list; each item must consume exactly the fields its
				// writer produced, or later items misalign.
				ArrayList<MessageHistoryModel>(count).apply {
					repeat(count) { add(MessageHistoryModel.CREATOR.createFromParcel(parcel)) }
				}
			} else null) {
	}

	/**
	 * The communications list stays null for error results.
	 */
	constructor(throwable: Throwable) : this(0L, "") {
		error = throwable
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if(total == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(total!!)
			}
			writeString(key)
			// A local copy is needed because a var property cannot be smart-cast to non-null.
			val list = communications
			if (list == null) {
				writeInt(0)
			} else {
				// Two items write 1, 2 and then both models; an empty list writes 1, 0 and reads
				// back empty rather than null.
				writeInt(1)
				writeInt(list.size)
				for (model in list) {
					model.writeToParcel(this, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchResponseModel> = object : Parcelable.Creator<SearchResponseModel> {
			override fun createFromParcel(parcel: Parcel): SearchResponseModel {
				return SearchResponseModel(parcel)
			}

			override fun newArray(size: Int): Array<SearchResponseModel?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * Create model with error throwable.
		 *
		 * @param throwable [Throwable] to attach
		 *
		 * @return new instance of [SearchResponseModel]
		 */
		fun createWithError(throwable: Throwable) = SearchResponseModel(throwable)
	}
}
