/*
 * Parceler wrapper that lets an OperatingHoursListItemViewModel travel in a Parcel. write and read
 * handle the same five fields in the same order: openForBusiness as an int, both times as
 * serializables, availability as a parcelable and day as an int. Any change to one must be
 * mirrored in the other. An IdentityCollection shared across one write or read pass puts each
 * instance into the parcel once; later references carry only its identity key.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperatingHoursListItemViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel> {

  private com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$0;

  public OperatingHoursListItemViewModel$$Parcelable(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$2) {
    operatingHoursListItemViewModel$$0 = operatingHoursListItemViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity collection per top-level write, so keys only refer to objects within this
    // parcel.
    write(operatingHoursListItemViewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(operatingHoursListItemViewModel$$1);
    // An item already written in this pass sends only its key. For example, the same item written
    // twice gives its key and fields the first time and just that key the second time.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(operatingHoursListItemViewModel$$1));
      // Booleans travel as 1 or 0, and read treats exactly 1 as true.
      parcel$$1.writeInt(operatingHoursListItemViewModel$$1.openForBusiness ? 1 : 0);
      parcel$$1.writeSerializable(operatingHoursListItemViewModel$$1.fromTime);
      parcel$$1.writeSerializable(operatingHoursListItemViewModel$$1.uptoTime);
      parcel$$1.writeParcelable(operatingHoursListItemViewModel$$1.availability, flags);
      parcel$$1.writeInt(operatingHoursListItemViewModel$$1.day);
    }
  }

  @Override
  public com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel getParcel() {
    return operatingHoursListItemViewModel$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OperatingHoursListItemViewModel$$Parcelable> CREATOR = new Parcelable.Creator<OperatingHoursListItemViewModel$$Parcelable>() {

    @Override
    public OperatingHoursListItemViewModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android finds this creator by the CREATOR name when unparceling; each call starts a new
      // identity collection.
      return new OperatingHoursListItemViewModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OperatingHoursListItemViewModel$$Parcelable[] newArray(int size) {
      return new OperatingHoursListItemViewModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key returns the instance already built, so shared references come back as one
    // object. A key that is only reserved means that instance is still being built, and the read
    // stops with an exception.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityCollection$$1.get(identity$$1);
    } else {
      int key$$0 = identityCollection$$1.reserve();
      com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$3 = new com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel();
      // The new instance is registered before its fields are read, then stored under the key from
      // the stream once they are in, so later copies of that key resolve to it.
      identityCollection$$1.put(key$$0, operatingHoursListItemViewModel$$3);
      operatingHoursListItemViewModel$$3.openForBusiness = parcel$$3.readInt() == 1;
      operatingHoursListItemViewModel$$3.fromTime = (org.joda.time.LocalTime) parcel$$3.readSerializable();
      operatingHoursListItemViewModel$$3.uptoTime = (org.joda.time.LocalTime) parcel$$3.readSerializable();
      // Uses this class's loader to find the Parcelable class for availability.
      operatingHoursListItemViewModel$$3.availability = parcel$$3.readParcelable(OperatingHoursListItemViewModel$$Parcelable.class.getClassLoader());
      operatingHoursListItemViewModel$$3.day = parcel$$3.readInt();
      identityCollection$$1.put(identity$$1, operatingHoursListItemViewModel$$3);
      return operatingHoursListItemViewModel$$3;
    }
  }
}
