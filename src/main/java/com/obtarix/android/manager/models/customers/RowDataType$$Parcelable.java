/*
 * Serializes a RowDataType to an Android Parcel and back as an identity number, then id as a long
 * and name as a string. write skips the fields for an instance already placed in the same
 * IdentityCollection. read returns that same instance when it meets its identity again, so
 * repeated references stay one object.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RowDataType$$Parcelable
    implements Parcelable, ParcelWrapper<RowDataType>
{

  private RowDataType rowDataType$$0;

  public RowDataType$$Parcelable(RowDataType rowDataType$$2) {
    rowDataType$$0 = rowDataType$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(rowDataType$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RowDataType rowDataType$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    int identity$$2 = identityMap$$2 .getKey(rowDataType$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      // First sighting: put registers the instance and returns its new identity, which is written
      // ahead of id and name.
      parcel$$1 .writeInt(identityMap$$2 .put(rowDataType$$1));
      parcel$$1 .writeLong(rowDataType$$1 .id);
      parcel$$1 .writeString(rowDataType$$1 .name);
    }
  }

  public RowDataType getParcel() {
    return rowDataType$$0;
  }

  public static RowDataType read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (RowDataType) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    RowDataType rowDataType = new RowDataType();
    identityMap.put(reservation, rowDataType);
    // id comes before name, the order write used; reading the string first would misread the
    // long's bytes.
    rowDataType.id = parcel$$2 .readLong();
    rowDataType.name = parcel$$2 .readString();
    identityMap.put(identity, rowDataType);
    return rowDataType;
  }

  public int describeContents() {
    return  0;
  }

  /**
   * The CREATOR restores one wrapper per call with a fresh IdentityCollection; newArray returns an
   * array whose slots are all null.
   */
  public static final Parcelable.Creator<RowDataType$$Parcelable> CREATOR = new Parcelable.Creator<RowDataType$$Parcelable>() {


    @Override
    public RowDataType$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RowDataType$$Parcelable(RowDataType$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public RowDataType$$Parcelable[] newArray(int size) {
      return new RowDataType$$Parcelable[size] ;
    }

  }
  ;

}
