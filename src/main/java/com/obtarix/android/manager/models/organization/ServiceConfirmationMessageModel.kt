/*
 * Holds a service confirmation's optional id, title and message, either as a normal response or,
 * through the Throwable constructor, as an error carrier. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: a presence int, then the
 * long only when present, then title and message.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ServiceConfirmationMessageModel(
  var id: Long? = null,
  var title: String? = null,
  var message: String? = null
) : AbstractBaseResponse(), Parcelable {

  /**
   * Leaves every field null and stores the throwable in the inherited error field. createWithError
   * only delegates here.
   */
  constructor(throwable: Throwable) : this() {
    this.error = throwable
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading int flags whether an id follows
    id?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: run {
      parcel.writeInt(0)
    }
    parcel.writeString(title)
    parcel.writeString(message)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    fun createWithError(throwable: Throwable): ServiceConfirmationMessageModel =
      ServiceConfirmationMessageModel(throwable)

    @JvmField
    val CREATOR: Parcelable.Creator<ServiceConfirmationMessageModel> =
      object : Parcelable.Creator<ServiceConfirmationMessageModel> {
        override fun createFromParcel(parcel: Parcel): ServiceConfirmationMessageModel {
          // Reads in write order. A 0 flag skips readLong, so a null id comes back as null rather
          // than 0. For example, id 42 is written as 1 then 42 and read back as 42.
          return ServiceConfirmationMessageModel(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readString(),
            parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<ServiceConfirmationMessageModel?> {
          return arrayOfNulls(size)
        }
      }
  }
}
