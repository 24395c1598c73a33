/*
 * Holds a service's payment settings and flattens them into a Parcel: five flags, an optional
 * deposit amount and a message. Each Boolean is written as int 1 or 0 and read back as "not zero".
 * The five reads must match the five writes position by position, or the flags swap silently. The
 * Throwable constructor keeps the defaults: all flags false, no deposit amount and an empty
 * message.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

import com.obtarix.android.base.network.AbstractBaseResponse

data class ServicePaymentModel(
  var paymentsenabled: Boolean = false,
  var capturecard: Boolean = false,
  var requirepayment: Boolean = false,
  var full: Boolean = false,
  var deposit: Boolean = false,
  var depositamount: String? = null,
  var message: String = ""
) : AbstractBaseResponse(), Parcelable {

  constructor(throwable: Throwable) : this() {
    this.error = throwable
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (paymentsenabled) 1 else 0)
    parcel.writeInt(if (capturecard) 1 else 0)
    parcel.writeInt(if (requirepayment) 1 else 0)
    parcel.writeInt(if (full) 1 else 0)
    parcel.writeInt(if (deposit) 1 else 0)
    // writeString accepts null, so a missing deposit amount is read back as null.
    parcel.writeString(depositamount)
    parcel.writeString(message)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    fun createWithError(throwable: Throwable): ServicePaymentModel = ServicePaymentModel(throwable)

    @JvmField
    val CREATOR: Parcelable.Creator<ServicePaymentModel> =
      object : Parcelable.Creator<ServicePaymentModel> {
        override fun createFromParcel(parcel: Parcel): ServicePaymentModel {
          // Argument order follows the write order exactly. message is a non-null String when
          // written, so the final !! holds for parcels this class produced.
          return ServicePaymentModel(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<ServicePaymentModel?> {
          return arrayOfNulls(size)
        }
      }
  }
}
