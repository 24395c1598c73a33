/*
 * Pairs a ResourceModel with an availability flag and parcels both: the resource as a nested
 * Parcelable, then the flag as 1 or 0.
 */
package com.obtarix.android.manager.models.organization

import android.os.Parcel
import android.os.Parcelable

data class Staff(
  val resourceModel: ResourceModel,
  var available: Boolean = false,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(resourceModel, flags)
    parcel.writeInt(if (available) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * A companion named CREATOR provides the static CREATOR field that Parcelable lookup needs.
   * Reading uses this class's class loader and asserts the nested resource is non-null.
   */
  companion object CREATOR : Parcelable.Creator<Staff> {
    override fun createFromParcel(parcel: Parcel): Staff {
      return Staff(
        parcel.readParcelable<ResourceModel>(Staff::class.java.classLoader)!!,
        parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<Staff?> {
      return arrayOfNulls(size)
    }
  }
}
