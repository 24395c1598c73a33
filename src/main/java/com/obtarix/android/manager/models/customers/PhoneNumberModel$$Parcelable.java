/*
 * Wraps a PhoneNumberModel for an Android Parcel in the same way as the email wrapper. write emits
 * an identity int followed by number, deleted, id, type and primary, and read consumes exactly
 * that order, so a change to one must be mirrored in the other. deleted and primary are strings
 * here and go through writeString, so null values round-trip as null. The IdentityCollection is
 * shared with RowDataType$$Parcelable, letting a type instance seen earlier in the same pass be
 * written only as a reference.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhoneNumberModel$$Parcelable
    implements Parcelable, ParcelWrapper<PhoneNumberModel>
{

  private PhoneNumberModel phoneNumberModel$$0;

  public PhoneNumberModel$$Parcelable(PhoneNumberModel phoneNumberModel$$2) {
    phoneNumberModel$$0 = phoneNumberModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(phoneNumberModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PhoneNumberModel phoneNumberModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    // -1 means the instance has not been written in this pass; any other key is written alone as a
    // back-reference and the fields are skipped.
    int identity$$2 = identityMap$$2 .getKey(phoneNumberModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      parcel$$1 .writeInt(identityMap$$2 .put(phoneNumberModel$$1));
      parcel$$1 .writeString(phoneNumberModel$$1 .number);
      parcel$$1 .writeString(phoneNumberModel$$1 .deleted);
      parcel$$1 .writeLong(phoneNumberModel$$1 .id);
      RowDataType$$Parcelable.write(phoneNumberModel$$1 .type, parcel$$1, flags$$0, identityMap$$2);
      parcel$$1 .writeString(phoneNumberModel$$1 .primary);
    }
  }

  public PhoneNumberModel getParcel() {
    return phoneNumberModel$$0;
  }

  public static PhoneNumberModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    if (identityMap.containsKey(identity)) {
      // A known identity that is still only reserved belongs to an object whose fields are being
      // read, so the reference forms a loop that read cannot resolve.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PhoneNumberModel) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    PhoneNumberModel phoneNumberModel = new PhoneNumberModel();
    identityMap.put(reservation, phoneNumberModel);
    phoneNumberModel.number = parcel$$2 .readString();
    phoneNumberModel.deleted = parcel$$2 .readString();
    phoneNumberModel.id = parcel$$2 .readLong();
    phoneNumberModel.type = RowDataType$$Parcelable.read(parcel$$2, identityMap);
    phoneNumberModel.primary = parcel$$2 .readString();
    // Registers the finished object under the identity read from the parcel, so later references
    // to it return this instance.
    identityMap.put(identity, phoneNumberModel);
    return phoneNumberModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<PhoneNumberModel$$Parcelable> CREATOR = new Parcelable.Creator<PhoneNumberModel$$Parcelable>() {


    @Override
    public PhoneNumberModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A new IdentityCollection per top-level read matches the new one writeToParcel uses.
      return new PhoneNumberModel$$Parcelable(PhoneNumberModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PhoneNumberModel$$Parcelable[] newArray(int size) {
      return new PhoneNumberModel$$Parcelable[size] ;
    }

  }
  ;

}
