/*
 * Moves a PhoneNumberRequestModel in and out of an Android Parcel. write sends an identity number,
 * then number and primary as strings, but the strings only the first time an instance is seen.
 * read mirrors that, either rebuilding the fields or returning the instance already registered
 * under that identity. Both ends start from an empty IdentityCollection per parcel.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PhoneNumberRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<PhoneNumberRequestModel>
{

  private PhoneNumberRequestModel phoneNumberRequestModel$$0;

  public PhoneNumberRequestModel$$Parcelable(PhoneNumberRequestModel phoneNumberRequestModel$$2) {
    phoneNumberRequestModel$$0 = phoneNumberRequestModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(phoneNumberRequestModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PhoneNumberRequestModel phoneNumberRequestModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    // A result other than -1 means this instance is already in the parcel, so only its identity is
    // written, and later reads resolve to one shared object.
    int identity$$2 = identityMap$$2 .getKey(phoneNumberRequestModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      parcel$$1 .writeInt(identityMap$$2 .put(phoneNumberRequestModel$$1));
      parcel$$1 .writeString(phoneNumberRequestModel$$1 .number);
      parcel$$1 .writeString(phoneNumberRequestModel$$1 .primary);
    }
  }

  public PhoneNumberRequestModel getParcel() {
    return phoneNumberRequestModel$$0;
  }

  public static PhoneNumberRequestModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    // isReserved separates a slot still waiting for its instance from a finished one; only a
    // finished one may be returned.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PhoneNumberRequestModel) identityMap.get(identity);
    }
    // A slot is reserved and filled with the empty instance before its strings are read, so the
    // instance is registered before its fields are set.
    int reservation = identityMap.reserve();
    PhoneNumberRequestModel phoneNumberRequestModel = new PhoneNumberRequestModel();
    identityMap.put(reservation, phoneNumberRequestModel);
    // number is read before primary, as write sent them; either comes back null if null was
    // written.
    phoneNumberRequestModel.number = parcel$$2 .readString();
    phoneNumberRequestModel.primary = parcel$$2 .readString();
    identityMap.put(identity, phoneNumberRequestModel);
    return phoneNumberRequestModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<PhoneNumberRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<PhoneNumberRequestModel$$Parcelable>() {


    @Override
    public PhoneNumberRequestModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each call reads with a new IdentityCollection, so identities from an earlier parcel never
      // resolve here.
      return new PhoneNumberRequestModel$$Parcelable(PhoneNumberRequestModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public PhoneNumberRequestModel$$Parcelable[] newArray(int size) {
      return new PhoneNumberRequestModel$$Parcelable[size] ;
    }

  }
  ;

}
